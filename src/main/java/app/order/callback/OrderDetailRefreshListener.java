/*
 * Pull-to-refresh listener for the order detail scroll view. Each pull calls
 * OrderDetailActivity.reload on the held activity.
 */
package app.order.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class OrderDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    public final OrderDetailActivity activity;

    public OrderDetailRefreshListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> view) {
        // Runs on every pull, so reload must cope with being called again before an earlier load
        // ends.
        OrderDetailActivity.reload(activity);
    }
}
