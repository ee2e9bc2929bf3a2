package app.knowledge.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.knowledge.KnowledgeDetailActivity;

import d.i.a.a.m;

/**
 * Reloads the detail page on pull-to-refresh.
 */
public class KnowledgeDetailLoadMoreListener implements m.f_2<ScrollView> {

    public final KnowledgeDetailActivity activity;

    /**
     * Keeps the activity so the callback can reach its static reload.
     */
    public KnowledgeDetailLoadMoreListener(KnowledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        // Reloads the whole detail; nothing is appended.
        KnowledgeDetailActivity.refreshDetail(activity);
    }
}
