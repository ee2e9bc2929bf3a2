/*
 * Pulling up fetches the next page of topics using lastId. Pulling down clears topics, refreshes
 * the adapter so the old rows vanish at once, resets lastId to 0 and fetches from the start.
 */
package app.home;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ForumRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ForumTopicFragment fragment;

    public ForumRefreshListener(ForumTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.triggerFetch(fragment);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.topics.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.lastId = 0;
        fragment.triggerFetch(fragment);
    }
}
