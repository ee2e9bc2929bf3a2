/*
 * Applies a new order period on the UI thread. It parses the order_period from the nested data
 * string, sets it on the activity's current order and redraws the whole order. It hides the
 * loading indicator whatever the result.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;
import com.dravodor.mobile.bean.OrderPeriod;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class OrderPeriodSuccessTask implements Runnable {

    public final OrderPeriodCallback owner;
    public final String json;

    public OrderPeriodSuccessTask(OrderPeriodCallback owner, String json) {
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
                JSONObject data = new JSONObject(obj.getString("data"));
                OrderPeriod op = JsonUtil.parseObject(data.getString("order_period"), new OrderPeriod());
                // This requires activity.order to be already loaded. The new period replaces the
                // old one on that order before showOrder redraws it.
                owner.activity.order.setOrder_period(op);
                OrderDetailActivity.showOrder(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }

        // This call sits outside the try, so loading ends on success, on a code other than 1000,
        // and when an exception is caught.
        owner.activity.hideLoading();
    }
}
