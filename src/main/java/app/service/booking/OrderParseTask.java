/*
 * Parses the reply to order creation, stores the new order's oid as checkoutId and passes the
 * order to one payment method chosen by pay_type. On success, loading stays visible for the chosen
 * payment step. Error codes and exceptions hide it here.
 */
package app.service.booking;

import com.dravodor.mobile.activity.service.ServiceCheckoutActivity;
import com.dravodor.mobile.bean.Order;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

/**
 * 解析订单信息，并按支付方式处理
 */
public class OrderParseTask implements Runnable {
    public final OrderCallback owner;
    public final String json;

    public OrderParseTask(OrderCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            int returnCode = result.getInt("return_code");
            if (returnCode == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                Order order = JsonUtil.parseObject(data.getString("order"), new Order());
                // Set before dispatch, so it is stored even when pay_type matches none of the
                // branches.
                owner.activity.checkoutId = order.getOid();
                // A pay_type other than 2, 0 or 1 matches no branch, so nothing more happens and
                // the loading indicator stays visible.
                if (order.getPay_type() == 2) {
                    // 钱包支付
                    ServiceCheckoutActivity.invokePayByWallet(owner.activity, order);
                } else if (order.getPay_type() == 0) {
                    // 微信支付
                    ServiceCheckoutActivity.invokePayWithWeixin(owner.activity, order);
                } else if (order.getPay_type() == 1) {
                    // 支付宝支付
                    ServiceCheckoutActivity.invokePayWithAlipay(owner.activity, order);
                }
            } else {
                // 失败
                String message = result.getString("return_info");
                UiUtil.showToast(owner.activity.context, message);
                owner.activity.hideLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
            UiUtil.showToast(owner.activity.context, "订单信息解析失败");
            owner.activity.hideLoading();
        }
    }
}
