/*
 * Handles the order-creation reply. It parses the order, records its oid on the checkout activity,
 * and starts payment according to the order's pay_type. On a server error or any exception, it
 * shows a toast and hides loading; the success path does not hide loading here.
 */
package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateCheckoutActivity;
import com.dravodor.mobile.bean.Order;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class CheckoutOrderTask implements Runnable{
    public final CheckoutOrderCallback owner;
    public final String json;
    public CheckoutOrderTask(CheckoutOrderCallback owner, String json){
        this.owner = owner;
        this.json = json;
    }
    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            // Only a return_code of 1000 creates an order; other codes fall to the toast branch.
            if(obj.getInt("return_code")==1000){
                JSONObject data = new JSONObject(obj.getString("data"));
                Order order = JsonUtil.parseObject(data.getString("order"),
                        new Order());
                // The oid is stored before the pay_type branch, so it is set even when pay_type
                // matches neither case.
                owner.activity.orderId = order.getOid();
                // A pay_type of 0 calls startPayment and 1 calls startDeferredPayment; any other
                // value starts neither.
                if(order.getPay_type()==0){
                    DonateCheckoutActivity.startPayment(owner.activity, order);
                }else if(order.getPay_type()==1){
                    DonateCheckoutActivity.startDeferredPayment(owner.activity, order);
                }
            }else{
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
                // Progress is closed here on the error path and below when parsing fails.
                owner.activity.hideLoading();
            }
        } catch (Exception e) {
            // Any exception lands here with a fixed message, whether from malformed JSON, a
            // missing key, or a throw inside either start method.
            UiUtil.showToast(owner.activity.context, "订单信息解析失败");
            owner.activity.hideLoading();
        }
    }
}
