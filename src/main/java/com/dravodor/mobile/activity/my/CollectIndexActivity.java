/*
 * Hosts two collection lists, products and forum posts, as pages of a ViewPager with a two-tab
 * header kept in step with the page. currentTab is the shared index. A tab click sets it, restyles
 * the header and then moves the pager. The adapter's finishUpdate spots swipes by comparing the
 * pager's item with currentTab, then updates the index and restyles the tabs. bindViews runs
 * before initPager, so the tab views exist before any pager callback restyles them.
 */
package com.dravodor.mobile.activity.my;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import d.o.a.e.collect.ForumCollectFragment;
import d.o.a.e.collect.ProductCollectFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectIndexActivity extends BaseActivity implements View.OnClickListener{

	public Context context;
	public ProductCollectFragment productFragment;
	public ForumCollectFragment postFragment;
	
	public TextView productTabText;
	public TextView postTabText;
	public RelativeLayout productTabWrap;
	public RelativeLayout postTabWrap;
	public View productIndicator;
	public View postIndicator;
	
	public ViewPager viewPager;
	public TabPagerAdapter pagerAdapter;
	/**
	 * List order fixes the page index: 0 is the product page and 1 the post page, the values
	 * updateTabs and onClick use.
	 */
	public List<Fragment> fragments = new ArrayList<Fragment>();
	public int currentTab = 0;
	
	private void bindViews() {
		this.context = this;
		productTabText = (TextView) findViewById(R.id.tv_tab_product);
		postTabText = (TextView) findViewById(R.id.tv_tab_post);
		productTabWrap = (RelativeLayout) findViewById(R.id.wrap_tab_product);
		postTabWrap = (RelativeLayout) findViewById(R.id.wrap_tab_post);
		productIndicator = findViewById(R.id.view_product);
		postIndicator = findViewById(R.id.view_post);
		
		productTabWrap.setOnClickListener(this);
		postTabWrap.setOnClickListener(this);
	}
	
	private void initPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		productFragment = new ProductCollectFragment();
		postFragment = new ForumCollectFragment();
		fragments.add(productFragment);
		fragments.add(postFragment);
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
		
		// A limit of 2 keeps both pages alive off screen, so switching tabs does not rebuild
		// either fragment's view.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(pagerAdapter);
		// currentTab is still 0 here, so the pager opens on the product page.
		viewPager.setCurrentItem(currentTab, true);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect_index);
		bindViews();
		initPager();
	}
	
	class TabPagerAdapter extends FragmentPagerAdapter {

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int index) {
			return fragments.get(index);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
		
		
		@Override
		public void finishUpdate(ViewGroup viewGroup) {
            super.finishUpdate(viewGroup);
            
            // finishUpdate runs after every pager update, click-driven ones included; onClick sets
            // currentTab before setCurrentItem, so clicks return here and only swipes go on.
            if(viewPager.getCurrentItem() == currentTab) {
            	return;
            }
            
            // The page was swiped: sync the tab bar and let the newly shown fragment refresh.
            currentTab = viewPager.getCurrentItem();
            
            refreshTabs(CollectIndexActivity.this);
            // Calling onActivityResult with request 0, result 0 and null data is the refresh
            // signal to the shown fragment, which must accept null data.
            fragments.get(currentTab).onActivityResult(0, 0, null);
        }
	}
	
	private void updateTabs() {
		// Both tabs are reset first and then one is highlighted; a currentTab other than 0 or 1
		// leaves both plain.
		productTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		postTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		productIndicator.setVisibility(View.GONE);
		postIndicator.setVisibility(View.GONE);
		
		if(currentTab == 0) {
			productTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			productIndicator.setVisibility(View.VISIBLE);
		} else if(currentTab == 1) {
			postTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			postIndicator.setVisibility(View.VISIBLE);
		}
		
	}
	
	public static void refreshTabs(CollectIndexActivity act) {
		act.updateTabs();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wrap_tab_product:
			// Tapping the tab that is already active does nothing.
			if(currentTab == 0) return;
			currentTab = 0;
			updateTabs();
			viewPager.setCurrentItem(currentTab, true);
			break;
		case R.id.wrap_tab_post:
			if(currentTab == 1) return;
			currentTab = 1;
			updateTabs();
			viewPager.setCurrentItem(currentTab, true);
			break;
		}
	}
	
}
