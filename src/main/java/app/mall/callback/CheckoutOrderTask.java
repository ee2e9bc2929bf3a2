/*
 * Parses the created order on the UI thread and chooses a payment path from its pay_type. The
 * loading indicator is not hidden on success because the payment step takes over. It is hidden
 * only on an error code or an exception.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.MallCheckoutActivity;
import com.dravodor.mobile.bean.Order;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class CheckoutOrderTask implements Runnable {

    public final CheckoutOrderCallback callback;
    public final String json;

    public CheckoutOrderTask(CheckoutOrderCallback cb, String j) { callback = cb; json = j; }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                obj = new JSONObject(obj.getString("data"));
                Order order = JsonUtil.parseObject(obj.getString("order"), new Order());
                // The order id is stored on the activity before payment starts, so later payment
                // steps can refer to this order.
                callback.activity.orderId = order.getOid();
                // pay_type 2 pays from the wallet, 0 goes to the app payment route and 1 to the
                // web route; any other value starts no payment.
                if (order.getPay_type() == 2) {
                    MallCheckoutActivity.triggerPayByWallet(callback.activity, order);
                } else if (order.getPay_type() == 0) {
                    MallCheckoutActivity.triggerPayByApp(callback.activity, order);
                } else if (order.getPay_type() == 1) {
                    MallCheckoutActivity.triggerPayByWeb(callback.activity, order);
                }
            } else {
                UiUtil.showToast(callback.activity.context, obj.getString("return_info"));
                callback.activity.hideLoading();
            }
        } catch (Exception ex) {
            // Any exception, such as a missing field in the response, hides loading and reports
            // that the order data could not be parsed.
            callback.activity.hideLoading();
            UiUtil.showToast(callback.activity.context, "订单信息解析失败");
        }
    }
}
