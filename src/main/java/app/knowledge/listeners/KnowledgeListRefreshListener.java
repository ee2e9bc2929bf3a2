package app.knowledge.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.knowledge.KnowledgeListActivity;

import d.i.a.a.m;

/**
 * Handles pull-to-refresh and pull-up for knowledge list page.
 */
public class KnowledgeListRefreshListener implements m.e_2<ScrollView> {

    public final KnowledgeListActivity activity;

    public KnowledgeListRefreshListener(KnowledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        // Fetches the next page after lastId without clearing what is shown.
        KnowledgeListActivity.refreshList(activity);
    }

    @Override
    public void b(m<ScrollView> view) {
        activity.lastId = 0;
        activity.knowledges.clear();
        KnowledgeListActivity.refreshList(activity);
    }
}
