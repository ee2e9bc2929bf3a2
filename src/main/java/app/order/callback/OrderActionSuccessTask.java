/*
 * Applies a successful order action to the detail screen on the UI thread. It parses the response,
 * uses the returned order status to switch which buttons are visible, and, when a schedule id was
 * given, marks that schedule with status 2. A code other than 1000 only shows the server's
 * return_info.
 */
package app.order.callback;

import android.view.View;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import org.json.JSONObject;

import app.util.UiUtil;

public class OrderActionSuccessTask implements Runnable {

    public final OrderActionCallback owner;
    public final String json;

    public OrderActionSuccessTask(OrderActionCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject obj;
        try {
            obj = new JSONObject(json);
            int rcode = obj.getInt("return_code");
            if (rcode == 1000) {
                // The data field holds a JSON string, so it is parsed a second time to reach
                // order_status.
                JSONObject data = new JSONObject(obj.getString("data"));
                UiUtil.showToast(owner.activity.context, "订单操作成功");
                int status = data.getInt("order_status");
                // Only status 2 changes the buttons: receive and both period buttons are hidden
                // and delete is shown. Any other status leaves the buttons as they were.
                if (status == 2) {
                    owner.activity.btnReceive.setVisibility(View.GONE);
                    owner.activity.btnDelete.setVisibility(View.VISIBLE);
                    owner.activity.btnPeriodAddress.setVisibility(View.GONE);
                    owner.activity.btnPeriodDay.setVisibility(View.GONE);
                }

                // Only a positive schedule id updates the schedule status to 2; zero skips it.
                if (owner.scheduleId > 0) {
                    // This step runs only if the parsing above succeeded. If order_status is
                    // missing, for example, control leaves for the catch before the schedule is
                    // updated.
                    OrderDetailActivity.setScheduleStatus(owner.activity, owner.scheduleId, 2);
                }
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
