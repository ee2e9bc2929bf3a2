/*
 * Hosts the home screen: three fragments in a ViewPager, a custom tab bar of text labels and
 * indicator views above it, and entries for a city filter dialog and for search. currentTab is the
 * one shared record of the selected page. Taps on the tab bar set it before moving the pager.
 * Swipes are caught afterwards in the adapter's finishUpdate, which copies the pager position back
 * into it. updateTabStyles reads currentTab to bold one label and show one indicator, so it runs
 * after each change to it.
 */
package com.dravodor.mobile.activity.dravodor;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.pet.actions.IndexCityListener;
import app.adopt.ui.AdoptIndexFragment;
import app.adopt.ui.LuCatFragment;
import app.adopt.ui.PetBuyIndexFragment;
import app.ui.dialog.CityFilterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 * 
 */
public class DravoDorIndexActivity extends BaseActivity implements View.OnClickListener {

	public Context context;

	public ViewPager viewPager;
	/**
	 * The order of this list fixes the pager indices that currentTab uses; getItem and getCount
	 * read it directly.
	 */
	public List<Fragment> fragments = new ArrayList<Fragment>();
	public TabPagerAdapter pagerAdapter;

	public AdoptIndexFragment adoptFragment;
	public PetBuyIndexFragment sellFragment;
	public LuCatFragment luFragment;
	public RelativeLayout cityLayout;

	public ImageView searchButton;

	public RelativeLayout sellTabLayout;
	public RelativeLayout adoptTabLayout;
	public RelativeLayout luTabLayout;
	public TextView sellTabText;
	public TextView adoptTabText;
	public TextView luTabText;
	public View sellIndicator, adoptIndicator, luIndicator;

	/** 当前选中的Tab编号 */
	public int currentTab = 0;

	// 供外部监听器调用
	public static void callUpdateTabStyles(DravoDorIndexActivity activity) {
		// Static bridge that gives outside listener classes access to the private updateTabStyles.
		activity.updateTabStyles();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dravodor_index);
		initViews();
		initPager();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void initViews() {
		context = this;
		adoptTabText = (TextView) findViewById(R.id.tv_tab_adopt);
		sellTabText = (TextView) findViewById(R.id.tv_tab_sell);
		luTabText = (TextView) findViewById(R.id.tv_tab_lu);

		adoptTabLayout = (RelativeLayout) findViewById(R.id.wrap_tab_adopt);
		sellTabLayout = (RelativeLayout) findViewById(R.id.wrap_tab_sell);
		luTabLayout = (RelativeLayout) findViewById(R.id.wrap_tab_lu);

		adoptIndicator = findViewById(R.id.view_adopt);
		sellIndicator = findViewById(R.id.view_sell);
		luIndicator = findViewById(R.id.view_lu);

		adoptTabLayout.setOnClickListener(this);
		sellTabLayout.setOnClickListener(this);
		luTabLayout.setOnClickListener(this);

		cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
		cityLayout.setOnClickListener(this);

		searchButton = (ImageView) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);
	}

	private void initPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		adoptFragment = new AdoptIndexFragment();
		sellFragment = new PetBuyIndexFragment();
		luFragment = new LuCatFragment();
		// Insertion order gives the indices 0 adopt, 1 lu and 2 sell, which updateTabStyles and
		// finishUpdate follow.
		fragments.add(adoptFragment);
		fragments.add(luFragment);
		fragments.add(sellFragment);
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
		// With three pages, a limit of 3 keeps every other page in range, so no fragment's views
		// are torn down when switching.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(pagerAdapter);
		// currentTab starts at 0, so the pager opens on the adopt page.
		viewPager.setCurrentItem(currentTab, true);
	}

	/**
	 * 更新Tab视觉效果（字体及指示标签）
	 */
	private void updateTabStyles() {
		// Everything is first reset to normal weight and hidden, so exactly one label and one
		// indicator end up highlighted; a currentTab outside 0 to 2 leaves all three plain.
		adoptTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		sellTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		luTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		adoptIndicator.setVisibility(View.GONE);
		sellIndicator.setVisibility(View.GONE);
		luIndicator.setVisibility(View.GONE);

		if (currentTab == 0) {
			adoptTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			adoptIndicator.setVisibility(View.VISIBLE);
		} else if (currentTab == 2) {
			sellTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			sellIndicator.setVisibility(View.VISIBLE);
		} else if (currentTab == 1) {
			luTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			luIndicator.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.wrap_tab_sell:
			// The guard skips restyling and paging when the tapped tab is already current.
			if (currentTab != 1) {
				// currentTab is set before setCurrentItem, so when the pager then runs
				// finishUpdate it sees a matching position and returns early; the fragment
				// notification there happens only for swipes.
				currentTab = 1;
				updateTabStyles();
				viewPager.setCurrentItem(currentTab, true);
			}
			break;

		case R.id.wrap_tab_adopt:
			if (currentTab != 0) {
				currentTab = 0;
				updateTabStyles();
				viewPager.setCurrentItem(currentTab, true);
			}
			break;

		case R.id.wrap_tab_lu:
			if (currentTab != 2) {
				currentTab = 2;
				updateTabStyles();
				viewPager.setCurrentItem(currentTab, true);
			}
			break;

		case R.id.rl_city:
			// The listener is given this activity so the dialog's choice can act back on the home
			// screen.
			CityFilterDialog dialog = new CityFilterDialog(context, new IndexCityListener(this));
			dialog.show();
			break;

		case R.id.btn_search:
			startActivity(new Intent(context, PetSearchActivity.class));
			break;

		default:
			break;
		}
	}

	/**
	 * ViewPager适配器
	 */
	class TabPagerAdapter extends FragmentPagerAdapter {

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int pos) {
			// pos indexes the shared fragments list, so it is 0 to 2 here, and the same instances
			// are returned every time.
			return fragments.get(pos);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		/**
		 * 重写此方法可以判断是否ViewPager页面有滑动过
		 */
		@Override
		public void finishUpdate(ViewGroup container) {
			super.finishUpdate(container);
			// FragmentPagerAdapter calls this after each batch of page updates; comparing the
			// pager's item with currentTab is how a swipe is told apart from a tap or an update
			// with no page change.
			int position = viewPager.getCurrentItem();
			if (position == currentTab) {
				return;
			}
			currentTab = viewPager.getCurrentItem();
			updateTabStyles();
			// The newly shown fragment is notified through onActivityResult with zero codes and
			// null data; on a swipe from page 0 to 1, currentTab becomes 1, the lu label is bolded
			// and luFragment receives this call.
			fragments.get(currentTab).onActivityResult(0, 0, null);
		}

	}

}
