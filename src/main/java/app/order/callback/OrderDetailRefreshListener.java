package app.order.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import d.i.a.a.m;

/**
 * Pull-to-refresh on the scroll view fetches the order detail again.
 */
public class OrderDetailRefreshListener implements m.f_2<ScrollView> {
    public final OrderDetailActivity activity;

    public OrderDetailRefreshListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        OrderDetailActivity.callFetchDetail(activity);
    }
}
