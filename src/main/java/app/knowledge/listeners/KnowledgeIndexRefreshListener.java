/*
 * Handles refresh gestures on the category-index screen. Pulling down reloads all categories
 * through the activity's static loader. Pulling up is required by the two-way listener interface
 * but does nothing.
 */
package app.knowledge.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.knowledge.KnowledgeIndexActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Handles pull-to-refresh events on the knowledge index screen.
 */
public class KnowledgeIndexRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final KnowledgeIndexActivity activity;

    public KnowledgeIndexRefreshListener(KnowledgeIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        // No incremental loading on this screen.
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        // Nothing is cleared first; the parse task replaces categories only when the reply is
        // non-empty.
        KnowledgeIndexActivity.loadCategories(activity);
    }
}
