/*
 * Reads the created order, stores its id on the checkout activity and starts the payment path
 * named by pay_type.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;
import com.dravodor.mobile.bean.Order;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class OrderResultTask implements Runnable {

    public final OrderRequestCallback owner;
    public final String response;

    public OrderResultTask(OrderRequestCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                Order order = JsonUtil.parseObject(data.getString("order"), new Order());
                // orderId is stored before any payment starts, so it is already set if the payment
                // step fails.
                owner.activity.orderId = order.getOid();
                // pay_type 2 calls startWalletPay, 0 calls startAlipay and 1 calls startWxpay; any
                // other value starts no payment, and this task hides no loading on the success
                // path.
                if (order.getPay_type() == 2) {
                    PetBuyCheckoutActivity.startWalletPay(owner.activity, order);
                } else if (order.getPay_type() == 0) {
                    PetBuyCheckoutActivity.startAlipay(owner.activity, order);
                } else if (order.getPay_type() == 1) {
                    PetBuyCheckoutActivity.startWxpay(owner.activity, order);
                }
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
                owner.activity.hideLoading();
            }
        } catch (Exception e) {
            // Any exception, including one thrown while a payment is starting, ends here with a
            // fixed toast, and loading is hidden.
            UiUtil.showToast(owner.activity.context, "订单信息解析失败");
            owner.activity.hideLoading();
        }
    }
}
