/*
 * Sends the parent detail screen's pull-down gesture to LanradexParentActivity.reloadParentInfo.
 * Unlike the list reloads, that method takes no fresh-or-more flag; it receives only the activity.
 */
package app.lanradex.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.lanradex.LanradexParentActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Refresh handler for the parent detail screen; only onPullDownToRefresh reloads, onPullUpToRefresh does nothing.
 */
public class LanradexParentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final LanradexParentActivity activity;

    public LanradexParentRefreshListener(LanradexParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        LanradexParentActivity.reloadParentInfo(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }
}
