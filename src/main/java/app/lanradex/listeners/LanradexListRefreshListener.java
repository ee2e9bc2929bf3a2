/*
 * Routes pull-to-refresh on the Lanradex pet list to LanradexListActivity.reloadPets. Pull-down
 * passes true and pull-up passes false; no other state is changed here.
 */
package app.lanradex.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.lanradex.LanradexListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class LanradexListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final LanradexListActivity activity;

    public LanradexListRefreshListener(LanradexListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        LanradexListActivity.reloadPets(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        LanradexListActivity.reloadPets(activity, true);
    }
}
