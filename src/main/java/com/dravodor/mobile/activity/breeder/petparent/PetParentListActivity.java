/*
 * Shows a breeder's parent pets as two swipeable list pages under two tab headers, with a button
 * that opens the create form. The breeder id comes from the "bid" extra and is passed to each
 * newly built page. The tab field currentTab is kept in step between header clicks and swipes, as
 * the adapter's finishUpdate copies swipe positions back into it. A shared AppState flag makes
 * both pages reload on resume.
 */
package com.dravodor.mobile.activity.breeder.petparent;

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
import app.breeder.list.PetParentListFragment;

import java.util.ArrayList;
import java.util.List;

public class PetParentListActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public RelativeLayout productTabWrap,postTabWrap;
    public TextView productTabText,postTabText;
    public View productIndicator,postIndicator;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Read in bindViews before setupPager runs, because new pages take it in their constructor; a
     * missing extra gives 0.
     */
    public int breederId;
    public int currentTab = 0;

    public PetParentPagerAdapter pagerAdapter;
    public ViewPager pager;

    public PetParentListFragment productFragment;
    public PetParentListFragment postFragment;

    class PetParentPagerAdapter extends FragmentPagerAdapter {

        public PetParentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // Only a page change not already recorded by a header click restyles the headers and
            // pokes the page with zero codes and no data.
            int currentItem = pager.getCurrentItem();
            if(currentItem == currentTab){
                return;
            }
            currentTab = pager.getCurrentItem();
            updateTabStyles();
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
        setContentView(R.layout.activity_breeder_petprent_list);
        bindViews();
        setupPager();
    }

    private void bindViews() {
        context = this;
        Intent intent = getIntent();
        breederId = intent.getIntExtra("bid",0);

        productTabText = findViewById(R.id.tv_tab_product);
        postTabText = findViewById(R.id.tv_tab_post);
        productTabWrap = findViewById(R.id.wrap_tab_product);
        postTabWrap = findViewById(R.id.wrap_tab_post);
        productIndicator = findViewById(R.id.view_product);
        postIndicator = findViewById(R.id.view_post);
        productTabWrap.setOnClickListener(this);
        postTabWrap.setOnClickListener(this);

        findViewById(R.id.btn_create).setOnClickListener(this);
    }

    private void setupPager() {
        pager = findViewById(R.id.viewpager);
        // Positions are crossed with the field names: pager page 0 is postFragment and page 1 is
        // productFragment. The product header sets currentTab 0, so it shows postFragment's page.
        productFragment = findOrCreatePage(1);
        postFragment = findOrCreatePage(0);

        fragments.add(postFragment);
        fragments.add(productFragment);

        pagerAdapter = new PetParentPagerAdapter(getSupportFragmentManager());
        // Two pages with a limit of 2 keeps both alive for onResume reloads.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(currentTab,true);
    }

    // After the system recreates this screen the pager shows its restored pages, not new ones
    private PetParentListFragment findOrCreatePage(int position) {
        Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        // A restored page keeps its own saved arguments; only a new page gets the current position
        // and breederId.
        return page != null ? (PetParentListFragment) page : new PetParentListFragment(position, breederId);
    }

    private void updateTabStyles() {
        productTabText.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
        postTabText.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
        productIndicator.setVisibility(View.GONE);
        postIndicator.setVisibility(View.GONE);
        // The product header is bold for tab 0 and the post header for tab 1, which matches the
        // click cases below.
        if(currentTab==0){
            productTabText.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
            productIndicator.setVisibility(View.VISIBLE);
        } else if(currentTab==1){
            postTabText.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
            postIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.wrap_tab_product:
                // A click on the current tab is ignored. Otherwise the headers are restyled before
                // the pager moves, so finishUpdate sees no change.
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
            case R.id.btn_create:
                // No pid extra is sent, so the edit screen opens in create mode.
                Intent intent = new Intent(context, PetParentEditActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(AppState.petParentNeedReload){
            // The flag is cleared first, so one request causes one reload. Both pages are assigned
            // together, so a single null check covers them.
            AppState.petParentNeedReload = false;
            if(productFragment!=null){
                productFragment.reload();
                postFragment.reload();
            }
        }
    }

}
