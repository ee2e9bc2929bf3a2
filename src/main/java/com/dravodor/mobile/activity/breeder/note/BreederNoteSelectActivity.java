/*
 * Shows two lists in a swipeable pager under two tab headers, keeping the header styling, the
 * pager position and currentTab in step. initViewPager builds or recovers the two fragments in a
 * fixed order, PetbuyFragment at position 0 and BreederNoteFragment at position 1, and the inner
 * adapter serves them from the fragments list. Tab clicks move the pager. Swipes reach
 * finishUpdate, which copies the pager position into currentTab and restyles the headers, so
 * initViews must run before initViewPager. onResume refreshes both fragments once when the shared
 * AppState.needRefreshNotes flag is set.
 */
package com.dravodor.mobile.activity.breeder.note;

import android.support.v4.app.FragmentPagerAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.breeder.list.BreederNoteFragment;
import app.breeder.list.PetbuyFragment;
import app.config.AppState;

import java.util.ArrayList;
import java.util.List;

/**
 * 繁育人状态
 */
public class BreederNoteSelectActivity extends BaseActivity implements View.OnClickListener {
	public Context context;

	public TextView tabProductText, tabPostText;
	public RelativeLayout wrapTabProduct, wrapTabPost;
	public View viewProduct, viewPost;

	/**
	 * List order is page order: index 0 is postFragment and index 1 is productFragment, the same
	 * numbers pageTag and currentTab use.
	 */
	public List<Fragment> fragments = new ArrayList<>();

	public ViewPager viewPager;
    public NoteFragmentAdapter pagerAdapter;
    /**
     * Holds 0 or 1; updateTabStyle styles nothing for any other value.
     */
    public int currentTab = 0;

	public PetbuyFragment postFragment;
	public BreederNoteFragment productFragment;

	private void initViews() {
		context = this;
		tabProductText = (TextView) findViewById(R.id.tv_tab_product);
		tabPostText = (TextView) findViewById(R.id.tv_tab_post);
		wrapTabProduct = (RelativeLayout) findViewById(R.id.wrap_tab_product);
		wrapTabPost = (RelativeLayout) findViewById(R.id.wrap_tab_post);
		viewProduct = findViewById(R.id.view_product);
		viewPost = findViewById(R.id.view_post);

		wrapTabProduct.setOnClickListener(this);
		wrapTabPost.setOnClickListener(this);
	}

	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// After the system recreates this screen the pager shows its restored pages, not new ones
		productFragment = (BreederNoteFragment) getSupportFragmentManager().findFragmentByTag(pageTag(1));
		if (productFragment == null) {
			productFragment = new BreederNoteFragment();
		}
		postFragment = (PetbuyFragment) getSupportFragmentManager().findFragmentByTag(pageTag(0));
		if (postFragment == null) {
			postFragment = new PetbuyFragment();
		}
		// Added in this order so each fragment lands at the position its tag lookup above used.
		fragments.add(postFragment);
		fragments.add(productFragment);

        pagerAdapter = new NoteFragmentAdapter(getSupportFragmentManager());
        // A limit of 2 covers both pages, so neither fragment's view is torn down when it is off
        // screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentTab, true);
	}

	/**
	 * Rebuilds the tag FragmentPagerAdapter gives an attached page, made of the pager's view id
	 * and the item id, which by default is the position; position 0 gives
	 * "android:switcher:<viewpager id>:0".
	 */
	private String pageTag(int position) {
		return "android:switcher:" + R.id.viewpager + ":" + position;
	}

	/**
	 * Resets both headers to normal and hides both indicators, then bolds and shows one pair: tab
	 * 0 uses the product header and indicator, tab 1 the post ones.
	 */
	private void updateTabStyle() {
		tabProductText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		tabPostText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		viewProduct.setVisibility(View.GONE);
		viewPost.setVisibility(View.GONE);
		if (currentTab == 0) {
			tabProductText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			viewProduct.setVisibility(View.VISIBLE);
		} else if (currentTab == 1) {
			tabPostText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			viewPost.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.wrap_tab_product:
			// A click on the tab already shown neither restyles nor scrolls.
			if (currentTab != 0) {
				currentTab = 0;
                updateTabStyle();
				viewPager.setCurrentItem(currentTab, true);
			}
			break;
		case R.id.wrap_tab_post:
			if (currentTab != 1) {
				currentTab = 1;
                updateTabStyle();
				viewPager.setCurrentItem(currentTab, true);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_breeder_note_index);
		initViews();
		initViewPager();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppState.needRefreshNotes) {
			AppState.needRefreshNotes = false;
			// The flag is cleared before the calls, so one setting of it triggers one refresh of
			// both fragments.
			if (productFragment != null) {
				productFragment.refresh();
                postFragment.refresh();
			}
		}
	}

	class NoteFragmentAdapter extends FragmentPagerAdapter {

		public NoteFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return BreederNoteSelectActivity.this.fragments.get(position);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			super.finishUpdate(container);

			// finishUpdate runs after every pager update. A tab click has already set currentTab,
			// so it stops here, and only a swipe goes on to restyle and notify the page.
			int position = viewPager.getCurrentItem();
            if (position == currentTab) {
                return;
            }

            currentTab = viewPager.getCurrentItem();
            updateTabStyle();
            // trigger selected fragment onActivityResult
            BreederNoteSelectActivity.this.fragments.get(currentTab).onActivityResult(0, 0, null);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}
}
