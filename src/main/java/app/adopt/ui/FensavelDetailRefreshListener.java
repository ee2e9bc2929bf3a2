/*
 * Connects the index fragment's pull-to-refresh scroll view to FensavelIndexFragment.reloadIndex.
 */
package app.adopt.ui;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener for FensavelIndexFragment; only onPullDownToRefresh does anything.
 */
public class FensavelDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final FensavelIndexFragment fragment;

    public FensavelDetailRefreshListener(FensavelIndexFragment fensavelIndexFragment) {
        this.fragment = fensavelIndexFragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        FensavelIndexFragment.reloadIndex(this.fragment);
        // Called right after reloadIndex returns rather than from any response handler, so the
        // pull indicator is dismissed as soon as the reload call finishes.
        this.fragment.scrollWrap.onRefreshComplete();
    }
}
