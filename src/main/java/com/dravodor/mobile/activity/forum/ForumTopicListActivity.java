/*
 * Shows the forum categories as a tab strip above a ViewPager that holds one ForumTopicFragment
 * per category. setupPager builds the fragments in category order, attaches the pager adapter and
 * opens currentIndex. When the pager settles on a different page, finishUpdate records the new
 * index, asks that fragment to load, highlights the matching tab and scrolls the strip to it. Tab
 * clicks are handled by TabClickListener, which can move the pager through switchToCurrentPage.
 */
package com.dravodor.mobile.activity.forum;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumCate;

import app.adapter.ForumCateUnreadAdapter;
import app.base.BaseActivity;
import app.forum.TabClickListener;
import app.home.ForumTopicFragment;
import app.util.AppCatalogs;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表
 */
public class ForumTopicListActivity extends BaseActivity {

    public Context context;
    public ForumCateUnreadAdapter forumCateAdapter;

    public ViewPager viewPager;
    public List<ForumTopicFragment> fragments = new ArrayList<>();
    public ForumTopicPagerAdapter pagerAdapter;

    public GridView cateGridView;
    public HorizontalScrollView horiScroll;

    /**
     * Index into both cates and fragments. The two lists line up because setupPager creates
     * exactly one fragment per category.
     */
    public int currentIndex = 0;
    public boolean isPublish = false;
    public List<ForumCate> cates = new ArrayList<>();
    public TopicSelectListener topicSelectListener;

    /**
     * 供外部监听器调用切换页面
     */
    public static void switchToCurrentPage(ForumTopicListActivity activity) {
        // Static bridge that moves the pager to whatever page currentIndex holds.
        activity.showCurrentPage();
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        context = this;
        isPublish = getIntent().getBooleanExtra("is_publish", false);
        cateGridView = (GridView) findViewById(R.id.cate_gridview);
        cates = AppCatalogs.getForumCategories(false);
        horiScroll = (HorizontalScrollView) findViewById(R.id.hori_scroll);
        forumCateAdapter = new ForumCateUnreadAdapter(context, cates);
        cateGridView.setAdapter(forumCateAdapter);
        cateGridView.setOnItemClickListener(new TabClickListener(ForumTopicListActivity.this));
        // Created before setupPager because every fragment receives this listener in its
        // constructor.
        topicSelectListener = new app.forum.TopicSelectListener(ForumTopicListActivity.this);
    }

    /**
     * 初始化滑动视图
     */
    private void setupPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        for (int i = 0; i < cates.size(); i++) {
            // Fragment i is built from category i's cid, so page i matches tab i.
            fragments.add(new ForumTopicFragment(cates.get(i).getCid(), topicSelectListener));
        }

        pagerAdapter = new ForumTopicPagerAdapter(getSupportFragmentManager());
        // Keeps up to four pages on each side of the visible one alive, so swiping between nearby
        // categories does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        showCurrentPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_topic_list);
        initViews();
        setupPager();
    }

    class ForumTopicPagerAdapter extends FragmentPagerAdapter {

        public ForumTopicPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        // After the system recreates this screen the pager shows its restored pages: the list
        // takes them in place of the new ones.
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ForumTopicFragment fragment = (ForumTopicFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // finishUpdate runs after every pager transaction, and this return limits the work to
            // real page changes. For example, if currentIndex is already 2 and the pager still
            // shows 2, nothing happens.
            if (viewPager.getCurrentItem() == currentIndex) {
                return;
            }
            currentIndex = viewPager.getCurrentItem();
            fragments.get(currentIndex).onActivityResult(0, 0, null);
            fragments.get(currentIndex).loadIfNeeded();
            forumCateAdapter.setSelectedIndex(currentIndex);
            forumCateAdapter.notifyDataSetChanged();

            // The first and last tabs snap the strip to its edge. Tabs in between are positioned
            // by their index.
            if (currentIndex == 0) {
                horiScroll.fullScroll(View.FOCUS_LEFT);
            } else if (currentIndex == cates.size() - 1) {
                horiScroll.fullScroll(View.FOCUS_RIGHT);
            } else {
                //按当前位置滚动分类栏
                horiScroll.scrollTo(currentIndex * DensityUtil.dpToPx(context, 50), 0);
            }
        }

        @Override
        public int getCount() {
            // The page count follows fragments, so there is one page per category.
            return fragments.size();
        }

    }

    /**
     * 切换到当前页面
     */
    private void showCurrentPage() {
        // At startup both currentIndex and the pager are 0, so finishUpdate returns early. This
        // direct loadIfNeeded call is therefore what loads the first page.
        viewPager.setCurrentItem(currentIndex, true);
        fragments.get(currentIndex).loadIfNeeded();
    }

    /**
     * Given to every fragment through its constructor. It reports the category cid together with
     * the chosen topic's id and name.
     */
    public interface TopicSelectListener {
        public void onTopicSelected(int cid, int topicId, String topicName);
    }

}
