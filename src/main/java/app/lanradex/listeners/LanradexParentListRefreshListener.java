/*
 * Routes pull-to-refresh on the parent list to LanradexParentListActivity.reloadParents. Pull-down
 * passes true and pull-up passes false, so the flag alone tells a fresh load from loading more.
 */
package app.lanradex.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.lanradex.LanradexParentListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class LanradexParentListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final LanradexParentListActivity activity;

    public LanradexParentListRefreshListener(LanradexParentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        LanradexParentListActivity.reloadParents(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        LanradexParentListActivity.reloadParents(activity, true);
    }
}
