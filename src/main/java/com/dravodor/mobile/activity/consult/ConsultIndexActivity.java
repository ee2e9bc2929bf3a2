/*
 * Shows consultations in a three-page ViewPager of ConsultFragment lists, with a row of tab
 * headers kept in step with the pager. currentTab is the shared state. A tab click sets it first
 * and then moves the pager. A swipe reaches finishUpdate, which copies the pager position back
 * into currentTab, restyles the headers and loads the page. A successful return from the create
 * screen, or resuming while AppState.consultChanged is set, reloads a page. onCreate runs initTabs
 * before initViewPager because the pager setup already touches the tab views and the fragment
 * list.
 */
package com.dravodor.mobile.activity.consult;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;

import app.base.BaseActivity;
import app.config.AppState;
import app.home.ConsultFragment;
import app.ui.dialog.OptionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 顾问咨询首页
 */
public class ConsultIndexActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Indexes both fragments and the pager; updateTabStyles highlights a header only for 0, 1 or
	 * 2.
	 */
	public int currentTab = 0; // 0:全部 1:进行中 2:已结束 3:退款

	public TextView tabAllText, tabProgressText, tabFinishText;
	public RelativeLayout tabAllLayout, tabProgressLayout, tabFinishLayout,
			publishLayout;
	public View allTabLine, progressTabLine, finishTabLine;
	public ViewPager viewPager;
	public ConsultPagerAdapter pagerAdapter;

	/**
	 * Filled once in initViewPager; instantiateItem can later replace entries with the fragments
	 * the pager actually holds.
	 */
	public List<ConsultFragment> fragments = new ArrayList<ConsultFragment>();
	/**
	 * Set in initTabs and cleared in onDestroy, so it is null whenever no instance of this screen
	 * is alive.
	 */
	public static ConsultIndexActivity instance;

	public Context context;

	// 创建咨询的请求码
	public static final int REQUEST_CREATE = 1001;

	private void initTabs() {
		context = this;
		instance = this;
		tabAllText = (TextView) findViewById(R.id.tv_tab_all);
		tabProgressText = (TextView) findViewById(R.id.tv_tab_progress);
		tabFinishText = (TextView) findViewById(R.id.tv_tab_finish);
		tabAllLayout = (RelativeLayout) findViewById(R.id.rl_tab_all);
		tabProgressLayout = (RelativeLayout) findViewById(R.id.rl_tab_progress);
		tabFinishLayout = (RelativeLayout) findViewById(R.id.rl_tab_finish);
		publishLayout = (RelativeLayout) findViewById(R.id.rl_publish);

		allTabLine = findViewById(R.id.view_all);
		progressTabLine = findViewById(R.id.view_progress);
		finishTabLine = findViewById(R.id.view_finish);

		tabAllLayout.setOnClickListener(this);
		tabProgressLayout.setOnClickListener(this);
		tabFinishLayout.setOnClickListener(this);
		publishLayout.setOnClickListener(this);
	}

	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		// Pager positions 0, 1 and 2 get the arguments -1, 0 and 1, so each argument is the
		// position minus one.
		fragments.add(new ConsultFragment(-1));
		fragments.add(new ConsultFragment(0));
		fragments.add(new ConsultFragment(1));

		pagerAdapter = new ConsultPagerAdapter(getSupportFragmentManager());
		// With three pages, a limit of 3 keeps every page alive beside the current one, so swiping
		// never destroys a list.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(pagerAdapter);

		// Starts on tab 0 and loads that first page.
		selectCurrentPage();
	}

	class ConsultPagerAdapter extends FragmentPagerAdapter {

		public ConsultPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int arg0) {
			return fragments.get(arg0);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		// After the system recreates this screen the pager shows its restored pages: the list
		// takes them in place of the new ones.
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ConsultFragment fragment = (ConsultFragment) super.instantiateItem(container, position);
			fragments.set(position, fragment);
			return fragment;
		}

		@Override
		public void finishUpdate(ViewGroup arg0) {
			super.finishUpdate(arg0);
			// Tab clicks and resetToFirstTab set currentTab before moving the pager, so this
			// return skips the work they have already done.
			if (viewPager.getCurrentItem() == currentTab) {
				return;
			}

			currentTab = viewPager.getCurrentItem();
			refreshTabs(ConsultIndexActivity.this);

			// On a page reached by swiping, the fragment's result hook runs with zero codes and
			// null data, then loadIfNeeded.
			fragments.get(currentTab).onActivityResult(0, 0, null);
			fragments.get(currentTab).loadIfNeeded();
		}
	}

	/**
	 * 选中当前页面
	 */
	private void selectCurrentPage() {
		// currentTab already equals the target, so finishUpdate returns early and the load has to
		// happen here.
		viewPager.setCurrentItem(currentTab, true);
		fragments.get(currentTab).loadIfNeeded();
	}

	/**
	 * 切换Tab样式
	 */
	private void updateTabStyles() {
		// All three headers are reset before one is bolded, so a currentTab outside 0 to 2 leaves
		// every header plain.
		tabAllText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		tabProgressText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		tabFinishText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

		allTabLine.setVisibility(View.GONE);
		progressTabLine.setVisibility(View.GONE);
		finishTabLine.setVisibility(View.GONE);

		if (currentTab == 0) {
			// 全部
			tabAllText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			allTabLine.setVisibility(View.VISIBLE);
		} else if (currentTab == 1) {
			// 进行中
			tabProgressText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			progressTabLine.setVisibility(View.VISIBLE);
		} else if (currentTab == 2) {
			// 已结束
			tabFinishText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			finishTabLine.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Static 切换Tab样式
	 */
	public static void refreshTabs(ConsultIndexActivity parent) {
		// Static entry point to updateTabStyles; the adapter calls it with the outer instance.
		parent.updateTabStyles();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the request code and an OK result are required, so a cancelled create screen leaves
		// the tab as it was.
		if (resultCode == RESULT_OK && requestCode == REQUEST_CREATE) {
			// 提交咨询成功，刷新列表，切换到【全部】
			this.resetToFirstTab();
		}
	}

	/**
	 * 切换到【全部】，刷新
	 */
	public void resetToFirstTab() {
		// currentTab is set before the pager moves, so finishUpdate finds the two equal and
		// returns early.
		this.currentTab = 0;
		refreshTabs(this);
		viewPager.setCurrentItem(currentTab, true);
		// reload is used rather than loadIfNeeded, so the list refreshes even if it had already
		// loaded.
		fragments.get(currentTab).reload();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_tab_all:
			if (currentTab != 0) {
				currentTab = 0;
				updateTabStyles();
				selectCurrentPage();
			}
			break;

		case R.id.rl_tab_progress:
			if (currentTab != 1) {
				currentTab = 1;
				updateTabStyles();
				selectCurrentPage();
			}
			break;

		case R.id.rl_tab_finish:
			if (currentTab != 2) {
				// 已结束
				currentTab = 2;
				updateTabStyles();
				selectCurrentPage();
			}
			break;

		case R.id.rl_tab_refund:
			if (currentTab != 3) {
				// 退款
				currentTab = 3;
				updateTabStyles();
				selectCurrentPage();
			}
			break;

		case R.id.rl_publish:
			// Only users whose role type is 1 may open the create screen; anyone else gets an
			// explanatory dialog and stays here.
			if (YMApplication.getInstance().getUserInfo().getCustomer_role_type() != 1) {
				OptionDialog.descriptionDialog(context, "领喵顾问咨询",
						getString(R.string.consult_enter_fail_desc)).show();
				return;
			}

			// REQUEST_CREATE ties the result back to onActivityResult above.
			startActivityForResult(new Intent(context,
					ConsultCreateActivity.class), REQUEST_CREATE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_consult_index);
		initTabs();
		initViewPager();
		afterInit();

		// 取消顾问咨询通知
		notificationManager.cancel(4);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the static reference so it does not keep a destroyed screen.
		instance = null;
	}

	@Override
	public void onResume() {
		// The flag is cleared right after the reload, so one change causes exactly one reload of
		// the visible page.
		if (AppState.consultChanged) {
			fragments.get(currentTab).reload();
			AppState.consultChanged = false;
		}
		super.onResume();
	}

}
