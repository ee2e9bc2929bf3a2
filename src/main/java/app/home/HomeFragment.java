/*
 * Hosts the home screen's swipeable pages and the tab strip above them, keeping the strip styling,
 * the pager position and the current page's data load in step through the shared currentTab index.
 * A tab tap sets currentTab first and then moves the pager. A swipe is caught in the adapter's
 * finishUpdate, which copies the pager's position into currentTab. Either path restyles the strip
 * and asks the shown page to reload. The static instance, set while the view is built and cleared
 * on destroy, lets DataCache trigger that reload from outside. The scan button starts a QR scan
 * through the zxing IntentIntegrator.
 */
package app.home;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.QrScanActivity;
import com.google.zxing.integration.android.IntentIntegrator;

import app.config.AppState;
import app.forum2.AccountBookFragment;
import app.forum2.ForumIndexFragment;
import app.forum2.KnowledgeFragment;
import app.forum2.NoteHomeFragment;

import java.util.ArrayList;
import java.util.List;

//首页
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Request code for the QR scan. The integrator is built on the host activity, so the scan
     * result arrives in that activity's onActivityResult with this code.
     */
    public static final int scanRequestCode = 11005;
    public Context context;
    public ViewPager viewPager;
    public RelativeLayout noteTabWrap, forumTabWrap, knowTabWrap, accountTabWrap;
    public TextView noteTabText, forumTabText, accountTabText, knowTabText;

    public HomePagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public View noteIndicator, forumIndicator, knowIndicator, accountIndicator;
    public NoteHomeFragment noteFragment;
    public AccountBookFragment accountFragment;
    public ForumIndexFragment forumFragment;
    public KnowledgeFragment knowFragment;

    /**
     * Set in bindViews and cleared in onDestroy, so it is null before a home view is built and
     * after it is destroyed.
     */
    public static HomeFragment instance;


    /**
     * Indexes both fragments and the tab strip. In mode 0, index 0 is the forum page, 1 notes, 2
     * account and 3 knowledge.
     */
    public int currentTab = 0;

    //刷新标签样式
    public static void refreshTabs(HomeFragment home) {
        home.applyTabStyles();
    }

    //用于改变Tab的时候，更新子FRG
    public static void refreshChildFragment(HomeFragment home) {
        home.refreshCurrentChild();
    }

    /**
     * The home page keeps its feed in its child pages: clearing it reloads the page now shown, once
     * a home page exists.
     */
    public static class DataCache {
        public static void clearCache() {
            // Does nothing when no home page is alive.
            if (instance != null) refreshChildFragment(instance);
        }
    }

    /**
     * Reloads only the note, account and knowledge pages; a forum page at the current index gets
     * nothing here. fragments must already be filled by initFragments, because currentTab is used
     * as an index into it.
     */
    private void refreshCurrentChild() {
        if (fragments.get(currentTab) instanceof NoteHomeFragment) {
            if (noteFragment != null) noteFragment.loadFirstPage();
        }
        if (fragments.get(currentTab) instanceof AccountBookFragment) {
            if (accountFragment != null) accountFragment.loadOnce();
        }

        if (fragments.get(currentTab) instanceof KnowledgeFragment) {
            if (knowFragment != null) knowFragment.loadOnce();
        }
    }


    class HomePagerAdapter extends FragmentPagerAdapter {
        public HomePagerAdapter(FragmentManager fm) {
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


        /**
         * Runs after every pager update. A tap has already set currentTab before moving the pager,
         * so the equality check returns early and the page is not reloaded twice; only a swipe
         * reaches the lines below.
         */
        @Override
        public void finishUpdate(ViewGroup viewGroup) {

            super.finishUpdate(viewGroup);
            if (viewPager.getCurrentItem() == currentTab) {
                return;
            }
            // Example: on tab 0, a swipe to the next page gives getCurrentItem() of 1, so
            // currentTab becomes 1, the note tab is bolded and the page at index 1 is reloaded.
            currentTab = viewPager.getCurrentItem();
            refreshTabs(HomeFragment.this);
            // Passes request code 0, result code 0 and null data to the newly shown page's
            // onActivityResult before the reload.
            fragments.get(currentTab).onActivityResult(0, 0, null);
            refreshChildFragment(HomeFragment.this);
        }
    }

    /**
     * Reuses restored pages when present, then builds the page list: forum first only when appMode
     * is 0, giving four pages, otherwise three pages starting with notes.
     */
    private void initFragments() {
        noteFragment = restoredPage(NoteHomeFragment.class, new NoteHomeFragment());
        accountFragment = restoredPage(AccountBookFragment.class, new AccountBookFragment());
        forumFragment = restoredPage(ForumIndexFragment.class, new ForumIndexFragment());
        knowFragment = restoredPage(KnowledgeFragment.class, new KnowledgeFragment());
        int tabCount = 3;
        if (AppState.appMode == 0) {
            tabCount = 4;
            fragments.add(forumFragment);
        }
        fragments.add(noteFragment);
        fragments.add(accountFragment);
        fragments.add(knowFragment);
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        // The limit is at least the number of other pages, so every page stays created while
        // swiping and keeps its loaded state.
        viewPager.setOffscreenPageLimit(tabCount);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentTab, true);
        // In mode 1 the know tab is hidden and the other three labels are renamed. The three pages
        // sit at indexes 0 to 2, so they are shown under the forum, note and account tab views.
        if (AppState.appMode == 1) {
            //隐藏知识页面
            knowTabWrap.setVisibility(View.GONE);
            forumTabText.setText("喵记");
            noteTabText.setText("喵账");
            accountTabText.setText("喵知");
        }
    }

    // After the system recreates the home page its pager shows the restored pages, not new ones
    private <T extends Fragment> T restoredPage(Class<T> type, T fresh) {
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) return type.cast(page);
        }
        return fresh;
    }

    /**
     * Resets all four tabs to plain text with no indicator, then bolds the one at currentTab. A
     * value outside 0 to 3 leaves all four plain.
     */
    private void applyTabStyles() {
        noteTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        accountTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        forumTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        knowTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

        noteIndicator.setVisibility(View.GONE);
        accountIndicator.setVisibility(View.GONE);
        forumIndicator.setVisibility(View.GONE);
        knowIndicator.setVisibility(View.GONE);

        if (currentTab == 0) {
            forumTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            forumIndicator.setVisibility(View.VISIBLE);
        } else if (currentTab == 1) {
            noteTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            noteIndicator.setVisibility(View.VISIBLE);
        } else if (currentTab == 2) {
            accountTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            accountIndicator.setVisibility(View.VISIBLE);
        } else if (currentTab == 3) {
            knowTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            knowIndicator.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 刷新列表页面
     */
    public void refreshNoteFragment() {
        if (noteFragment != null) noteFragment.refreshIfLoaded();
    }

    /**
     * 刷新论坛首页
     */
    public void refreshForumFragment() {
        if (forumFragment != null)
            forumFragment.reload();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wrap_tab_note:
                // Setting currentTab before setCurrentItem makes finishUpdate see no change, so
                // the reload below is the only one for this tap.
                if (currentTab != 1) {
                    currentTab = 1;
                    applyTabStyles();
                    viewPager.setCurrentItem(currentTab, true);
                    refreshCurrentChild();
                }
                break;
            case R.id.wrap_tab_account:
                if (currentTab != 2) {
                    currentTab = 2;
                    applyTabStyles();
                    viewPager.setCurrentItem(currentTab, true);
                    refreshCurrentChild();
                }
                break;

            // The forum tap calls no refreshCurrentChild, in line with that method, which has no
            // forum case.
            case R.id.wrap_tab_forum:
                if (currentTab != 0) {
                    currentTab = 0;
                    applyTabStyles();
                    viewPager.setCurrentItem(currentTab, true);
                }
                break;
            case R.id.wrap_tab_know:
                if (currentTab != 3) {
                    currentTab = 3;
                    applyTabStyles();
                    viewPager.setCurrentItem(currentTab, true);
                    refreshCurrentChild();
                }
                break;
            case R.id.btn_scan:
                IntentIntegrator integrator = new IntentIntegrator(HomeFragment.this.getActivity());
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(QrScanActivity.class);
                integrator.setRequestCode(scanRequestCode);
                integrator.initiateScan();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_home, container, false);
        // Views must be bound before initFragments, which uses viewPager and the tab texts.
        bindViews(v);
        initFragments();
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    private void bindViews(View v) {
        context = getActivity();
        instance = this;
        noteTabText = (TextView) v.findViewById(R.id.tv_tab_note);
        accountTabText = (TextView) v.findViewById(R.id.tv_tab_account);
        forumTabText = (TextView) v.findViewById(R.id.tv_tab_forum);
        knowTabText = (TextView) v.findViewById(R.id.tv_tab_know);

        noteTabWrap = (RelativeLayout) v.findViewById(R.id.wrap_tab_note);
        accountTabWrap = (RelativeLayout) v.findViewById(R.id.wrap_tab_account);
        forumTabWrap = (RelativeLayout) v.findViewById(R.id.wrap_tab_forum);
        knowTabWrap = (RelativeLayout) v.findViewById(R.id.wrap_tab_know);
        noteIndicator = v.findViewById(R.id.view_note);
        accountIndicator = v.findViewById(R.id.view_account);
        forumIndicator = v.findViewById(R.id.view_forum);
        knowIndicator = v.findViewById(R.id.view_know);

        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        noteTabWrap.setOnClickListener(this);
        accountTabWrap.setOnClickListener(this);
        forumTabWrap.setOnClickListener(this);
        knowTabWrap.setOnClickListener(this);

        v.findViewById(R.id.btn_scan).setOnClickListener(this);
    }

    //刷新喵账页面
    public void refreshAccountFragment() {
        if (accountFragment != null) accountFragment.refreshAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

}
