/*
 * Shows a team's pet list as four swipeable pages, each a CommunityPetFragment built for the same
 * team id, with a row of four tabs kept in step with the pager. The selectedTab field is the
 * shared state. Tab clicks set it first and then move the pager, while swipes move the pager first
 * and the adapter's finishUpdate copies the new position back into it. Either way the page that
 * becomes current is told to load. When launched from management, an extra entry opens the author
 * screen for the same team.
 */
package com.dravodor.mobile.activity.team.pet;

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
import app.community.pet.CommunityPetFragment;
import app.config.AppState;

import java.util.ArrayList;
import java.util.List;

public class ComPetIndexActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public int teamId;

    /**
     * Holds exactly four pages, at positions 0 to 3. The adapter may swap in restored instances,
     * so code must always read pages from this list rather than keep its own references.
     */
    public List<CommunityPetFragment> fragments = new ArrayList<>();
    public PetPagerAdapter adapter;
    public ViewPager viewPager;
    /**
     * Index of the highlighted tab and current page, from 0 to 3. It is read and written by
     * onClick, showCurrentPage, updateTabStyle, onResume and the adapter's finishUpdate.
     */
    public int selectedTab = 0;

    public TextView allTab;
    public TextView progressTab;
    public TextView finishTab;
    public TextView refundTab;

    public RelativeLayout allTabLayout;
    public RelativeLayout progressTabLayout;
    public RelativeLayout finishTabLayout;
    public RelativeLayout refundTabLayout;
    public RelativeLayout manageLayout;

    public View allIndicator;
    public View progressIndicator;
    public View finishIndicator;
    public View refundIndicator;

    public boolean isFromManage = false;

    private void initViews(){

        context = this;

        // A missing "tid" extra yields 0, which is then passed to every page and to the manage
        // screen.
        teamId = getIntent().getIntExtra("tid", 0);
        isFromManage = getIntent().getBooleanExtra("is_from_manage", false);

        allTab = (TextView) findViewById(R.id.tv_tab_all);
        manageLayout = (RelativeLayout) findViewById(R.id.rl_manage);

        progressTab = (TextView)findViewById(R.id.tv_tab_progress);
        finishTab = (TextView)findViewById(R.id.tv_tab_finish);
        refundTab = (TextView)findViewById(R.id.tv_tab_refund);

        allTabLayout = (RelativeLayout) findViewById(R.id.rl_tab_all);
        progressTabLayout = (RelativeLayout) findViewById(R.id.rl_tab_progress);
        finishTabLayout = (RelativeLayout) findViewById(R.id.rl_tab_finish);
        refundTabLayout = (RelativeLayout) findViewById(R.id.rl_tab_refund);

        allIndicator = findViewById(R.id.view_all);
        progressIndicator = findViewById(R.id.view_progress);
        finishIndicator = findViewById(R.id.view_finish);
        refundIndicator = findViewById(R.id.view_refund);

        allTabLayout.setOnClickListener(this);
        progressTabLayout.setOnClickListener(this);
        finishTabLayout.setOnClickListener(this);
        refundTabLayout.setOnClickListener(this);

        // The manage entry is shown and clickable only when the caller set "is_from_manage";
        // otherwise it keeps its layout visibility and has no listener.
        if(isFromManage){
            manageLayout.setVisibility(View.VISIBLE);
            manageLayout.setOnClickListener(this);
        }
    }

    private void setupViewPager(){

        viewPager = (ViewPager) findViewById(R.id.viewpager);


        // The page at position i is built with i + 1 as its first argument, so position 0 gets 1
        // and position 3 gets 4.
        fragments.add(new CommunityPetFragment(1, teamId));
        fragments.add(new CommunityPetFragment(2, teamId));
        fragments.add(new CommunityPetFragment(3, teamId));
        fragments.add(new CommunityPetFragment(4, teamId));

        adapter = new PetPagerAdapter(getSupportFragmentManager());

        // With four pages and a limit of four, every page stays alive once created, so switching
        // tabs never destroys a page's loaded state.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);

        // On first setup selectedTab is 0, so this shows and loads the first page.
        showCurrentPage();
    }

    /**
     * The pager is moved before the page is asked to load. The index must be within 0 to 3, or the
     * list lookup throws.
     */
    private void showCurrentPage(){

        viewPager.setCurrentItem(selectedTab, true);
        fragments.get(selectedTab).loadOnVisible();
    }

    /**
     * Resets all four tabs to normal text and hides their indicators, then bolds and shows only
     * the one matching selectedTab. A value outside 0 to 3 leaves every tab unhighlighted.
     */
    private void updateTabStyle(){

        allTab.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        progressTab.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        finishTab.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        refundTab.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

        allIndicator.setVisibility(View.GONE);
        progressIndicator.setVisibility(View.GONE);
        finishIndicator.setVisibility(View.GONE);
        refundIndicator.setVisibility(View.GONE);

        if (selectedTab == 0) {

            allTab.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            allIndicator.setVisibility(View.VISIBLE);
        }else if(selectedTab == 1){

            progressTab.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            progressIndicator.setVisibility(View.VISIBLE);
        }else if(selectedTab == 2){

            finishTab.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            finishIndicator.setVisibility(View.VISIBLE);
        }else if(selectedTab == 3){

            refundTab.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            refundIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.rl_tab_all:

                // Tapping the tab that is already active does nothing, so the page is not
                // reloaded. Because selectedTab is set before the pager moves, the adapter's
                // finishUpdate sees a match and does not load the page a second time.
                if(selectedTab != 0){
                    selectedTab = 0;
                    updateTabStyle();
                    showCurrentPage();
                }
                break;

            case R.id.rl_tab_progress:

                if(selectedTab != 1){
                    selectedTab = 1;
                    updateTabStyle();
                    showCurrentPage();
                }
                break;

            case R.id.rl_tab_finish:

                if(selectedTab != 2){
                    selectedTab = 2;
                    updateTabStyle();
                    showCurrentPage();
                }
                break;

            case R.id.rl_tab_refund:

                if(selectedTab != 3){
                    selectedTab = 3;
                    updateTabStyle();
                    showCurrentPage();
                }
                break;

            case R.id.rl_manage:

                // Opens the author screen for the same team; this case is reachable only when the
                // manage entry got its listener in initViews.
                startActivity(new Intent(context, ComPetAuthorActivity.class).putExtra("tid", teamId));

                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_pet_index);

        initViews();
        setupViewPager();
    }

    @Override
    public void onResume() {

        // Only the current page is refreshed, and the flag is cleared right away so the refresh
        // happens once per set flag, not on every resume.
        if(AppState.thirdPartyLoggedIn){

            fragments.get(selectedTab).refresh();
            AppState.thirdPartyLoggedIn = false;
        }

        super.onResume();
    }

    /**
     * Lets the inner adapter restyle the tabs after a swipe.
     */
    public static void refreshTabs(ComPetIndexActivity activity){
        activity.updateTabStyle();
    }

    class PetPagerAdapter extends FragmentPagerAdapter {

        public PetPagerAdapter(FragmentManager fm) {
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

        // After the system recreates this screen the pager shows its restored pages: the list
        // takes them in place of the new ones.
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CommunityPetFragment fragment = (CommunityPetFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        /**
         * Called after each pager update. For example, a swipe from page 0 to page 2 leaves
         * selectedTab at 0 while the current item is 2, so selectedTab becomes 2 and the tabs are
         * restyled. That page is then given an onActivityResult call with zero codes and null
         * data, and finally asked to load.
         */
        @Override
        public void finishUpdate (ViewGroup container){

            super.finishUpdate(container);

            // Matching values mean the change came from a tab click, or there was no page change
            // at all, and that path has already loaded the page.
            if(viewPager.getCurrentItem() == selectedTab){

                return;
            }

            selectedTab = viewPager.getCurrentItem();
            refreshTabs(ComPetIndexActivity.this);

            fragments.get(selectedTab).onActivityResult(0, 0, null);

            fragments.get(selectedTab).loadOnVisible();
        }
    }
}
