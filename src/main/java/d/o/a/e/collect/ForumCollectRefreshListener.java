/*
 * Maps the two pull gestures of ForumCollectFragment's scroll view to paging. Pulling up fetches
 * the page after lastId, and pulling down starts the list over.
 */
package d.o.a.e.collect;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ForumCollectRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ForumCollectFragment fragment;

    public ForumCollectRefreshListener(ForumCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ForumCollectFragment.reload(fragment);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Clearing the list and zeroing lastId first makes the reload fetch the first page rather
        // than the next one.
        fragment.items.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.lastId = 0;
        ForumCollectFragment.reload(fragment);
    }
}
