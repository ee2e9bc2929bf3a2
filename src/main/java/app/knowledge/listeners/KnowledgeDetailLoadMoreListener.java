/*
 * On a pull-to-refresh gesture, reissues the detail request through the activity's static
 * loadDetail, the same call an item tap makes. No paging state is kept here, so each pull reloads
 * the whole page.
 */
package app.knowledge.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.knowledge.KnowledgeDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reloads the detail page on pull-to-refresh.
 */
public class KnowledgeDetailLoadMoreListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    public final KnowledgeDetailActivity activity;

    public KnowledgeDetailLoadMoreListener(KnowledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> view) {
        KnowledgeDetailActivity.loadDetail(activity);
    }
}
