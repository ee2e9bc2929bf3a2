/*
 * Shows an order's express information on the UI thread. It parses the response, stores the
 * order_express object from the nested data in shared AppState and asks OrderDetailActivity to
 * display it. Every path then hides the loading indicator; OrderExpressFinishTask does the same
 * after a failed request.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;
import com.dravodor.mobile.bean.OrderExpress;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

public class OrderExpressSuccessTask implements Runnable {

    public final OrderExpressCallback owner;
    public final String json;

    public OrderExpressSuccessTask(OrderExpressCallback owner, String json) {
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
                OrderExpress oe = JsonUtil.parseObject(data.getString("order_express"),
                        new OrderExpress());
                // The parsed express info is stored in the shared AppState field before
                // showExpress is called, and showExpress receives only the activity.
                AppState.orderExpress = oe;
                OrderDetailActivity.showExpress(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }

        // This call sits outside the try, so the loading indicator closes even when the code is
        // not 1000 or parsing throws.
        owner.activity.hideLoading();
    }
}
