/*
 * Pull-to-refresh listener for the intro scroll view. Pulling down starts a load through
 * FensavelFragment2.triggerLoad and calls onRefreshComplete as soon as that call returns; pulling
 * up does nothing.
 */
package app.adopt.ui;

import android.widget.ScrollView;

public class FensavelIntroRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final FensavelFragment2 fragment;

    public FensavelIntroRefreshListener(FensavelFragment2 fensavelFragment2) {
        this.fragment = fensavelFragment2;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshView) {
        FensavelFragment2.triggerLoad(this.fragment);
        this.fragment.refreshLayout.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshView) {
    }
}
