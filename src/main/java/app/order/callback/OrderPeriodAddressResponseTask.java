/*
 * Handles a successful period-address response on the UI thread. A return_code of 1000 leads to
 * parsing the nested data, storing the period on the activity's order and redrawing through
 * showOrder. Any other code shows return_info as a toast.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;
import com.dravodor.mobile.bean.OrderPeriod;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

/**
 * Parses the order period from the response, stores it on the order, and rebinds the view.
 */
public class OrderPeriodAddressResponseTask implements Runnable {

    public final OrderPeriodAddressCallback holder;
    public final String response;

    public OrderPeriodAddressResponseTask(OrderPeriodAddressCallback holder, String response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject results = new JSONObject(response);
            // A missing return_code key makes getInt throw, which lands in the empty catch without
            // any message to the user.
            if (results.getInt("return_code") == 1000) {
                // The data field is itself a JSON string, so it is parsed a second time.
                JSONObject data = new JSONObject(results.getString("data"));
                OrderPeriod period = JsonUtil.parseObject(data.getString("order_period"), new OrderPeriod());
                // The period is set on the order before showOrder runs, so the redraw sees the new
                // value.
                holder.activity.order.setOrder_period(period);
                OrderDetailActivity.showOrder(holder.activity);
            } else {
                UiUtil.showToast(holder.activity.context, results.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Sits after the try so loading ends even when parsing or a missing key throws.
        holder.activity.hideLoading();
    }
}
