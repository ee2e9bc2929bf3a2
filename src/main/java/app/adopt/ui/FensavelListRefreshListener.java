package app.adopt.ui;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener for the fensavel list; only onPullDownToRefresh does anything.
 */
public class FensavelListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final FensavelListFragment fragment;

    public FensavelListRefreshListener(FensavelListFragment fensavelListFragment) {
        this.fragment = fensavelListFragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        // Passing true clears the current breeders before the request, so a refresh replaces the
        // list instead of appending to it.
        FensavelListFragment.reloadBreeders(this.fragment, true);
        // Ends the refresh state right away rather than when the response arrives.
        this.fragment.refreshLayout.onRefreshComplete();
    }
}
