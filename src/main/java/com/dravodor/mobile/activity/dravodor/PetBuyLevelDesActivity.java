/*
 * Shows two description pages in a ViewPager, each a PetLevelFragment built from a page key, under
 * a tab header. currentTab is the shared page index: tab clicks set it and move the pager, and the
 * adapter's finishUpdate copies the pager's page back into it after swipes. Either path then calls
 * updateTabs to bold the matching tab. An intent "type" of 1 opens on the second page.
 */
package com.dravodor.mobile.activity.dravodor;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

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
import app.home.PetLevelFragment;

import java.util.ArrayList;
import java.util.List;

public class PetBuyLevelDesActivity extends BaseActivity implements View.OnClickListener {
	public TextView allTab, progressTab, finishTab;
	public RelativeLayout allTabLayout, progressTabLayout, finishTabLayout;

	/**
	 * Page index shared by the click handler, finishUpdate and updateTabs.
	 */
	public int currentTab = 0; // 第一个
	public List<PetLevelFragment> fragments = new ArrayList<PetLevelFragment>();

	/**
	 * Read from the intent extra "type"; only the value 1 changes the opening page.
	 */
	public int initialType = 0;

	public Context instance;
	public ViewPager viewPager;
	public PetBuyLevelDesActivity.LevelPagerAdapter pagerAdapter;

	public View allIndicator, progressIndicator, finishIndicator;

	public static void refreshTabs(PetBuyLevelDesActivity activity) {
		activity.updateTabs();
	}

	private void initViews() {
		instance = this;
		initialType = getIntent().getIntExtra("type", 0);

		allTab = (TextView) findViewById(R.id.tv_tab_all);
		progressTab = (TextView) findViewById(R.id.tv_tab_progress);
		finishTab = (TextView) findViewById(R.id.tv_tab_finish);

		allTabLayout = (RelativeLayout) findViewById(R.id.rl_tab_all);
		progressTabLayout = (RelativeLayout) findViewById(R.id.rl_tab_progress);
		finishTabLayout = (RelativeLayout) findViewById(R.id.rl_tab_finish);

		allIndicator = findViewById(R.id.view_all);
		progressIndicator = findViewById(R.id.view_progress);
		finishIndicator = findViewById(R.id.view_finish);

		allTabLayout.setOnClickListener(this);
		progressTabLayout.setOnClickListener(this);
		finishTabLayout.setOnClickListener(this);
	}

	/**
	 * The adapter must be attached before setCurrentItem. An offscreen limit of 2 keeps both pages
	 * alive at all times.
	 */
	private void initPager() {

		viewPager = (ViewPager) findViewById(R.id.viewpager);

		fragments.add(new PetLevelFragment("page_petbuy_breed"));
		fragments.add(new PetLevelFragment("page_petbuy_postsale"));

		pagerAdapter = new PetBuyLevelDesActivity.LevelPagerAdapter(getSupportFragmentManager());
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(pagerAdapter);

		// For type 1, currentTab is set before the page moves, so finishUpdate finds the pager
		// already matching and leaves the tabs as updateTabs set them.
		if (initialType == 1){
			currentTab = 1;
			updateTabs();
			setPagerItem();
		} else {
			setPagerItem();
		}
	}

	private void setPagerItem() {
		viewPager.setCurrentItem(currentTab, true);
	}

	/**
	 * Resets all three tabs to normal weight and hides their indicators, then marks one: 0 marks
	 * the progress tab, 1 the finish tab and 3 the all tab.
	 */
	private void updateTabs() {
		allTab.setTypeface(android.graphics.Typeface.SANS_SERIF, Typeface.NORMAL);
		progressTab.setTypeface(android.graphics.Typeface.SANS_SERIF, Typeface.NORMAL);
		finishTab.setTypeface(android.graphics.Typeface.SANS_SERIF, Typeface.NORMAL);

		allIndicator.setVisibility(View.GONE);
		progressIndicator.setVisibility(View.GONE);
		finishIndicator.setVisibility(View.GONE);

		if (currentTab == 3) {
			allTab.setTypeface(android.graphics.Typeface.SANS_SERIF, Typeface.BOLD);
			allIndicator.setVisibility(View.VISIBLE);
		}

		else if (currentTab == 0){
			progressTab.setTypeface(android.graphics.Typeface.SANS_SERIF, Typeface.BOLD);
			progressIndicator.setVisibility(View.VISIBLE);
		}

		else if (currentTab == 1){
			finishTab.setTypeface(android.graphics.Typeface.SANS_SERIF, Typeface.BOLD);
			finishIndicator.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.rl_tab_progress:
				// A click on the tab already current does nothing, which avoids redrawing the tabs
				// and resetting the pager.
				if (currentTab != 0) {
					currentTab = 0;
					updateTabs();
					setPagerItem();
				}
				break;

			case R.id.rl_tab_finish:

				if (currentTab != 1) {
					currentTab = 1;
					updateTabs();
					setPagerItem();
				}
				break;
		}

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_petbuy_level);
		initViews();
		initPager();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Moves only the header to tab 0 and not the pager, so the next finishUpdate sets currentTab
	 * back to the pager's page if they differ.
	 */
	public void resetTab() {
		currentTab = 0;
		updateTabs();
	}

	/**
	 * Serves the fragments list by position, so the page count always equals the list size.
	 */
	class LevelPagerAdapter extends FragmentPagerAdapter {

		public LevelPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			return fragments.get(i);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		/**
		 * Runs after each page change and syncs swipes into the header: swiping from page 0 to 1
		 * finds item 1 against currentTab 0, sets currentTab to 1 and marks the finish tab.
		 */
		@Override
		public void finishUpdate(ViewGroup container) {
			super.finishUpdate(container);
			if (viewPager.getCurrentItem() == currentTab) {
				return;
			}

			currentTab = viewPager.getCurrentItem();
			updateTabs();
		}
	}
}
