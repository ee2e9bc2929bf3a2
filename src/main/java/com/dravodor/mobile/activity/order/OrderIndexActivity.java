/*
 * Order list screen with four tabs, each an OrderFragment built with its tab index 0 to 3 and
 * hosted in a ViewPager. currentTab records the selected tab. Tab taps set it and then move the
 * pager, while swipes are caught in the adapter's finishUpdate and copied back into it. In both
 * cases updateTabStyles bolds the matching title and shows its indicator. A fragment loads through
 * loadIfNeeded when its tab becomes current. On resume, a set AppState.orderDeleted flag makes the
 * current tab reload once, and the flag is then cleared.
 */
package com.dravodor.mobile.activity.order;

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
import app.home.OrderFragment;
import app.config.AppState;

import java.util.ArrayList;
import java.util.List;

public class OrderIndexActivity extends BaseActivity implements View.OnClickListener {

    public Context context;

    public RelativeLayout tabAllLayout;
    public RelativeLayout tabProgressLayout;
    public RelativeLayout tabFinishLayout;
    public RelativeLayout tabRefundLayout;

    public TextView tabAllText;
    public TextView tabProgressText;
    public TextView tabFinishText;
    public TextView tabRefundText;

    public View tabAllIndicator;
    public View tabProgressIndicator;
    public View tabFinishIndicator;
    public View tabRefundIndicator;

    public ViewPager viewPager;
    public int currentTab = 0;
    /**
     * The index equals the tab number and pager position; the adapter replaces entries with the
     * instances the FragmentManager actually hosts.
     */
    public List<OrderFragment> fragments = new ArrayList<OrderFragment>();

    public TabPagerAdapter pagerAdapter;

    private void initViews() {
        context = this;

        tabAllText = (TextView) findViewById(R.id.tv_tab_all);
        tabProgressText = (TextView) findViewById(R.id.tv_tab_progress);
        tabFinishText = (TextView) findViewById(R.id.tv_tab_finish);
        tabRefundText = (TextView) findViewById(R.id.tv_tab_refund);

        tabAllLayout = (RelativeLayout) findViewById(R.id.rl_tab_all);
        tabProgressLayout = (RelativeLayout) findViewById(R.id.rl_tab_progress);
        tabFinishLayout = (RelativeLayout) findViewById(R.id.rl_tab_finish);
        tabRefundLayout = (RelativeLayout) findViewById(R.id.rl_tab_refund);

        tabAllIndicator = findViewById(R.id.view_all);
        tabProgressIndicator = findViewById(R.id.view_progress);
        tabFinishIndicator = findViewById(R.id.view_finish);
        tabRefundIndicator = findViewById(R.id.view_refund);

        tabAllLayout.setOnClickListener(this);
        tabProgressLayout.setOnClickListener(this);
        tabFinishLayout.setOnClickListener(this);
        tabRefundLayout.setOnClickListener(this);
    }

    private void initPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        fragments.add(new OrderFragment(0));
        fragments.add(new OrderFragment(1));
        fragments.add(new OrderFragment(2));
        fragments.add(new OrderFragment(3));

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // A limit of 4 with four pages keeps every page in memory, so switching tabs does not tear
        // down the other fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);

        // currentTab starts at 0, so the first tab is loaded at startup.
        loadCurrentPage();
    }

    /**
     * 加载指定页面
     */
    private void loadCurrentPage() {
        // currentTab is already updated when this runs, so the finishUpdate check that follows
        // sees no change and does not load the page a second time.
        viewPager.setCurrentItem(currentTab, true);
        fragments.get(currentTab).loadIfNeeded();
    }

    /**
     * 根据 currentTab 变量重置导航条的样式
     */
    private void updateTabStyles() {
        tabAllText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tabProgressText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tabFinishText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tabRefundText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

        tabAllIndicator.setVisibility(View.GONE);
        tabProgressIndicator.setVisibility(View.GONE);
        tabFinishIndicator.setVisibility(View.GONE);
        tabRefundIndicator.setVisibility(View.GONE);

        // Only values 0 to 3 highlight a tab; any other value leaves all four plain after the
        // reset above.
        if (currentTab == 0) {
            tabAllText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            tabAllIndicator.setVisibility(View.VISIBLE);
        } else {
            if (currentTab == 1) {
                tabProgressText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                tabProgressIndicator.setVisibility(View.VISIBLE);
            } else {
                if (currentTab == 2) {
                    tabFinishText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    tabFinishIndicator.setVisibility(View.VISIBLE);
                } else {
                    if (currentTab == 3) {
                        tabRefundText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                        tabRefundIndicator.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_order_index);
        initViews();
        initPager();
    }

    @Override
    public void onResume() {
        // Only the current tab reloads, and the other tabs keep their lists; the flag is cleared
        // after the reload so it fires once.
        if (AppState.orderDeleted) {
            fragments.get(currentTab).reload();
            AppState.orderDeleted = false;
        }

        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rl_tab_all:
            // Tapping the already selected tab does nothing; for example, from tab 2, tapping the
            // progress tab sets currentTab to 1, restyles the tabs, then moves to page 1 and loads
            // it.
            if (currentTab != 0) {
                currentTab = 0;
                updateTabStyles();
                loadCurrentPage();
            }
            break;
        case R.id.rl_tab_progress:
            if (currentTab != 1) {
                currentTab = 1;
                updateTabStyles();
                loadCurrentPage();
            }
            break;
        case R.id.rl_tab_finish:
            if (currentTab != 2) {
                currentTab = 2;
                updateTabStyles();
                loadCurrentPage();
            }
            break;
        case R.id.rl_tab_refund:
            if (currentTab != 3) {
                currentTab = 3;
                updateTabStyles();
                loadCurrentPage();
            }
            break;
        }
    }

    class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return a fragment the FragmentManager already holds, such as one restored
            // after recreation, instead of the list's entry; storing it keeps later reload and
            // loadIfNeeded calls on the live instance.
            OrderFragment fragment = (OrderFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);

            // 滑动后如果更改了页面
            if (viewPager.getCurrentItem() != currentTab) {
                // This runs after every pager update; when a swipe has left the pager's page
                // different from currentTab, the field is synced, the tabs are restyled, and the
                // new page gets onActivityResult(0, 0, null) and then loadIfNeeded.
                currentTab = viewPager.getCurrentItem();
                updateTabStyles();

                fragments.get(currentTab).onActivityResult(0, 0, null);
                fragments.get(currentTab).loadIfNeeded();
            }
        }

        @Override
        public int getCount() {
            // Always 4, the number of fragments added in initPager.
            return fragments.size();
        }
    }

    /**
     * Static hook that lets other classes restyle the tabs of the given activity from its current
     * currentTab.
     */
    public static void refreshTabStyles(OrderIndexActivity fragment) {
        fragment.updateTabStyles();
    }
}
