/*
 * Shows breeding schedules in two swipeable tabs, each a PetScheduleListFragment built for page
 * position 0 or 1. currentTab is the shared state: tab taps set it and move the pager, while
 * swipes update it through the adapter's finishUpdate, and both paths restyle the headers through
 * updateTabs. onResume reloads both pages once whenever AppState.scheduleListChanged is set. The
 * create button opens the edit screen without a "sid", which is create mode.
 */
package com.dravodor.mobile.activity.breeder.schedule;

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

import app.base.BaseActivity;
import app.config.AppState;
import app.breeder.list.PetScheduleListFragment;

import java.util.ArrayList;
import java.util.List;

public class BreederScheduleListActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public ViewPager pager;
    public TextView productTabText, postTabText;
    public RelativeLayout productTab, postTab;

    public View productIndicator, postIndicator;

    /**
     * 0 selects the first tab and page, and 1 selects the second.
     */
    public int currentTab = 0;

    /**
     * The list order matches the pager positions, and the adapter serves pages straight from it.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();

    public PetScheduleListFragment productFragment, postFragment;

    public TabPagerAdapter pagerAdapter;

    /**
     * Static hook that lets the inner adapter reach the private updateTabs.
     */
    public static void refreshTabsFromActivity(BreederScheduleListActivity activity) {
        activity.updateTabs();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_schedule_list);


        initTabs();

        initPager();

    }


    @Override
    public void onResume() {
        super.onResume();


        if (AppState.scheduleListChanged) {
            // The flag is cleared before reloading, so one change triggers only one reload.
            AppState.scheduleListChanged = false;

            // Both fragments are assigned together in initPager, so checking one covers both.
            if (productFragment != null) {
                productFragment.reload();
                postFragment.reload();
            }
        }
    }

    private void initTabs() {

        context = this;

        productTabText = (TextView) findViewById(R.id.tv_tab_product);
        postTabText = (TextView) findViewById(R.id.tv_tab_post);

        productTab = (RelativeLayout) findViewById(R.id.wrap_tab_product);
        postTab = (RelativeLayout) findViewById(R.id.wrap_tab_post);

        productIndicator = findViewById(R.id.view_product);
        postIndicator = findViewById(R.id.view_post);


        productTab.setOnClickListener(this);
        postTab.setOnClickListener(this);

        findViewById(R.id.btn_create).setOnClickListener(this);
    }


    private PetScheduleListFragment findOrCreatePage(int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". After the
        // activity is recreated, the fragment manager restores pages under those tags, and reusing
        // them keeps a second copy from being created.
        Fragment existing = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewpager + ":" + position);
        if (existing instanceof PetScheduleListFragment) {
            return (PetScheduleListFragment) existing;
        }
        return new PetScheduleListFragment(position);
    }

    private void initPager() {
        pager = (ViewPager) findViewById(R.id.viewpager);

        productFragment = findOrCreatePage(0);
        postFragment = findOrCreatePage(1);

        fragments.add(productFragment);
        fragments.add(postFragment);


        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        pager.setOffscreenPageLimit(2);

        pager.setAdapter(pagerAdapter);

        pager.setCurrentItem(currentTab, true);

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
        public int getCount() {
            return fragments.size();
        }

        // Keeps the tab header in sync when the page is swiped.
        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);

            // finishUpdate runs after every pager update, not only after a swipe. A tab tap has
            // already set currentTab, so that case returns early here.
            int newPosition = pager.getCurrentItem();
            if (newPosition == currentTab) {
                return; // No change
            }
            currentTab = pager.getCurrentItem();

            BreederScheduleListActivity.refreshTabsFromActivity(BreederScheduleListActivity.this);

            // The newly shown page is notified through onActivityResult with codes 0 and 0 and
            // null data.
            fragments.get(currentTab).onActivityResult(0, 0, null);

        }
    }


    private void updateTabs() {
        // Both headers are reset first, so only the selected tab ends up bold with its indicator
        // visible. A currentTab other than 0 or 1 leaves both plain.
        productTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        postTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

        productIndicator.setVisibility(View.GONE);
        postIndicator.setVisibility(View.GONE);

        if (currentTab == 0) {
            productTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            productIndicator.setVisibility(View.VISIBLE);
        } else if (currentTab == 1) {
            postTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            postIndicator.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.wrap_tab_product:
                // Tapping the tab that is already selected does nothing.
                if (currentTab != 0) {
                    currentTab = 0;
                    updateTabs();

                    pager.setCurrentItem(currentTab, true);
                }
                break;
            case R.id.wrap_tab_post:
                if (currentTab != 1) {
                    currentTab = 1;
                    updateTabs();

                    pager.setCurrentItem(currentTab, true);
                }
                break;
            case R.id.btn_create:
                startActivity(new Intent(context, BreederScheduleEditActivity.class));
                break;
        }
    }

}
