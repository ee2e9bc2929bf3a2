/*
 * Shows three pet-sale list pages in a swipeable pager under a row of three tab headers, and opens
 * the create screen from a button. The field currentTab links the two ways of changing page. A tab
 * click sets currentTab, restyles the headers and then moves the pager. A swipe is detected later,
 * in the adapter's finishUpdate, which copies the pager position back into currentTab. On resume,
 * a shared AppState flag makes all three pages reload once.
 */
package com.dravodor.mobile.activity.breeder.petbuy;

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
import app.breeder.list.PetbuyListFragment;

import java.util.ArrayList;
import java.util.List;

public class BreederPetbuyListActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public RelativeLayout productTabWrap,postTabWrap,sellTabWrap;
    public TextView productTabText,postTabText,sellTabText;
    public View productIndicator,postIndicator,sellIndicator;
    /**
     * Pages in display order. A list index is both the pager position and the tab number that
     * currentTab and updateTabStyles use, so the three lists must stay in the same order.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Starts at 0, so the first page is selected on open. Whichever path changes the page writes
     * this value first, which lets the other path see no change and do nothing.
     */
    public int currentTab = 0;

    public PetbuyPagerAdapter pagerAdapter;
    public ViewPager pager;

    public PetbuyListFragment productFragment;
    public PetbuyListFragment postFragment;
    public PetbuyListFragment sellFragment;

    class PetbuyPagerAdapter extends FragmentPagerAdapter {

        public PetbuyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Pages are never built here; the adapter only hands out the fragments prepared in
            // setupPager, so i must be below fragments.size().
            return fragments.get(i);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // finishUpdate runs after every pager update, including ones that move no page.
            // Comparing against currentTab keeps the work below to real page changes not already
            // handled by a tab click.
            int currentItem = pager.getCurrentItem();
            if(currentItem == currentTab){
                return;
            }
            currentTab = pager.getCurrentItem();
            updateTabStyles();
            // Pokes the newly shown page with zero codes and no data. Because onClick sets
            // currentTab before moving the pager, only swipes reach this line; what the page does
            // with the call depends on the fragment.
            fragments.get(currentTab).onActivityResult(0,0,null);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_petbuy_list);
        bindViews();
        setupPager();
    }

    private void bindViews() {
        context = this;
        productTabText = findViewById(R.id.tv_tab_product);
        postTabText = findViewById(R.id.tv_tab_post);
        sellTabText = findViewById(R.id.tv_tab_sell);
        productTabWrap = findViewById(R.id.wrap_tab_product);
        postTabWrap = findViewById(R.id.wrap_tab_post);
        sellTabWrap = findViewById(R.id.wrap_tab_sell);
        productIndicator = findViewById(R.id.view_product);
        postIndicator = findViewById(R.id.view_post);
        sellIndicator = findViewById(R.id.view_sell);
        productTabWrap.setOnClickListener(this);
        postTabWrap.setOnClickListener(this);
        sellTabWrap.setOnClickListener(this);

        findViewById(R.id.btn_create).setOnClickListener(this);
    }

    private void setupPager() {
        pager = findViewById(R.id.viewpager);
        // Each page is looked up before it is created, so after a restore these fields point at
        // the fragments the pager actually attached.
        productFragment = findOrCreatePage(0);
        postFragment = findOrCreatePage(1);
        sellFragment = findOrCreatePage(2);

        fragments.add(productFragment);
        fragments.add(postFragment);
        fragments.add(sellFragment);

        pagerAdapter = new PetbuyPagerAdapter(getSupportFragmentManager());
        // With three pages, a limit of 3 keeps every page alive, so onResume can reload pages that
        // are not on screen.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(currentTab,true);
    }

    // After the system recreates this screen the pager shows its restored pages, not new ones
    private PetbuyListFragment findOrCreatePage(int position) {
        // FragmentPagerAdapter tags its fragments with this pattern of pager id and item id, and
        // its default item id equals the position. For example, page 2 is found under the pager id
        // followed by ":2".
        Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return page != null ? (PetbuyListFragment) page : new PetbuyListFragment(position);
    }

    private void updateTabStyles() {
        // All headers are reset first, so only the selected one ends bold with its indicator
        // shown. A currentTab outside 0..2 leaves every header plain.
        productTabText.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
        postTabText.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
        sellTabText.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
        productIndicator.setVisibility(View.GONE);
        postIndicator.setVisibility(View.GONE);
        sellIndicator.setVisibility(View.GONE);
        if(currentTab==0){
            productTabText.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
            productIndicator.setVisibility(View.VISIBLE);
        } else if(currentTab==1){
            postTabText.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
            postIndicator.setVisibility(View.VISIBLE);
        }else if(currentTab==2){
            sellTabText.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
            sellIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.wrap_tab_product:
                // A click on the tab that is already selected does nothing, so the page is not
                // animated again.
                if(currentTab!=0) {
                    currentTab = 0;
                    updateTabStyles();
                    pager.setCurrentItem(currentTab, true);
                }
                break;
            case R.id.wrap_tab_post:
                if(currentTab!=1){
                    currentTab = 1;
                    updateTabStyles();
                    pager.setCurrentItem(currentTab,true);
                }
                break;
            case R.id.wrap_tab_sell:
                if(currentTab!=2){
                    currentTab = 2;
                    updateTabStyles();
                    pager.setCurrentItem(currentTab,true);
                }
                break;
            case R.id.btn_create:
                // Opens the edit screen with no extras, so it starts in its create mode.
                Intent intent = new Intent(context, BreederPetbuyEditActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(AppState.petbuyNeedReload){
            // The flag is cleared before reloading, so one request causes one reload. All three
            // pages are assigned together in setupPager, so the null check on one covers all
            // three.
            AppState.petbuyNeedReload = false;
            if(productFragment!=null){
                productFragment.reload();
                postFragment.reload();
                sellFragment.reload();
            }
        }
    }

}
