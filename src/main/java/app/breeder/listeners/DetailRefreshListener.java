/*
 * Reloads the details whenever the detail list is pulled to refresh. This listener uses the single
 * onRefresh callback, unlike the two-way listeners on the other screens.
 */
package app.breeder.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 列表页 刷新事件
 */
public class DetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    public final BreederDetailListActivity activity;

    public DetailRefreshListener(BreederDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshView) {
        BreederDetailListActivity.reloadDetails(activity);
    }
}
