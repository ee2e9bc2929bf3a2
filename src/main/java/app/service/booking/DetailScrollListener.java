/*
 * Handles the pull gestures of the service detail scroll view. Pulling down does nothing. Pulling
 * up asks ServiceDetailActivity to load the detail again.
 */
package app.service.booking;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.ServiceDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 滚动
 */
public class DetailScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ServiceDetailActivity activity;

    public DetailScrollListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

        // When the reply goes through ServiceDetailCallback, both ServiceDetailParseTask and
        // DetailErrorTask end with onRefreshComplete, which closes this pull-up.
        ServiceDetailActivity.loadDetail(activity);
    }
}
