/*
 * Handles pull gestures on the knowledge screen; only pull-down acts, since the layout is set to
 * PULL_FROM_START.
 */
package app.forum2;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class KnowledgeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final KnowledgeFragment fragment;

    public KnowledgeRefreshListener(KnowledgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Once the categories were asked for, loadOnce sends nothing, so the pull ends here.
        if (fragment.loaded) {
            refreshView.onRefreshComplete();
            return;
        }
        // The first pull sends the request, and the parser or the error runnable later ends the
        // indicator.
        fragment.loadOnce();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }
}
