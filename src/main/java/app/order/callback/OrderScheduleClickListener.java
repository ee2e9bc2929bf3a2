/*
 * Period row actions on the order detail screen. An express tap loads express info by schedule_id,
 * and a receive tap asks OrderDetailActivity.confirmReceive about that period.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.adapter.OrderPeriodAdapter;

import java.util.HashMap;

public class OrderScheduleClickListener implements OrderPeriodAdapter.OnPeriodActionListener {
    public final OrderDetailActivity activity;

    public OrderScheduleClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExpressClick(int id) {
        HashMap<String, String> params = new HashMap<>();
        // Uses the "schedule_id" key, while express list rows send "oeid" to the same
        // loadExpressInfo.
        params.put("schedule_id", "" + id);
        OrderDetailActivity.loadExpressInfo(activity, params);
    }

    @Override
    public void onReceiveClick(int id) {
        OrderDetailActivity.confirmReceive(activity, id);
    }
}
