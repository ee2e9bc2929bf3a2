/*
 * Handles both pull directions on the knowledge list. Pulling up calls loadList with the list and
 * lastId as they stand, so the reply is appended. Pulling down resets both before loading.
 */
package app.knowledge.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.knowledge.KnowledgeListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Handles pull-to-refresh and pull-up for knowledge list page.
 */
public class KnowledgeListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final KnowledgeListActivity activity;

    public KnowledgeListRefreshListener(KnowledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        KnowledgeListActivity.loadList(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        // lastId is zeroed and the list is cleared before loadList, so the reply lands on an empty
        // list. Notifying the adapter first stops it from showing rows that are no longer held.
        activity.lastId = 0;
        activity.knowledges.clear();
        activity.adapter.notifyDataSetChanged();
        KnowledgeListActivity.loadList(activity);
    }
}
