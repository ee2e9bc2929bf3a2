/*
 * Loads order details into OrderDetailActivity on the UI thread. It parses the response, takes the
 * order from the nested data string, stores it on the activity and redraws the screen, then ends
 * the scroll view's refresh in every case.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;
import com.dravodor.mobile.bean.Order;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class OrderDetailSuccessTask implements Runnable {

    public final OrderDetailLoadCallback owner;
    public final String json;

    public OrderDetailSuccessTask(OrderDetailLoadCallback owner, String json) {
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
                // The parsed order replaces the activity's previous order. showOrder runs only
                // when parsing returned a non-null order.
                owner.activity.order = JsonUtil.parseObject(data.getString("order"), new Order());
                if (owner.activity.order != null) {
                    OrderDetailActivity.showOrder(owner.activity);
                }
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // This call sits outside the try, so the refresh ends whether the load succeeds, the code
        // is not 1000 or an exception is caught.
        owner.activity.scrollView.onRefreshComplete();
    }
}
