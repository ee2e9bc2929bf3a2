/*
 * Parses the checkout preview reply and copies the service info, the chosen option, the single and
 * total prices and the coupon list into ServiceCheckoutActivity, then has the activity bind its
 * views. Every outcome ends with hideLoading: code 1000, another code with return_info, or an
 * exception with a fixed message.
 */
package app.service.booking;

import com.dravodor.mobile.activity.service.ServiceCheckoutActivity;
import com.dravodor.mobile.bean.CouponInfo;
import com.dravodor.mobile.bean.ServiceInfo;
import com.dravodor.mobile.bean.ServiceOption;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 解析确定订单
 */
public class CheckoutInfoParseTask implements Runnable {

    public final CheckoutCallback owner;
    public final String json;

    public CheckoutInfoParseTask(CheckoutCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // On an exception neither branch finishes, so the catch block tells the user and
            // closes the loading indicator.
            JSONObject result = new JSONObject(json);

            int returnCode = result.getInt("return_code");
            if (returnCode == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));

                owner.activity.serviceInfo = JsonUtil.parseObject(data.getString("service_info"), new ServiceInfo());
                owner.activity.serviceOption = JsonUtil.parseObject(data.getString("service_option"), new ServiceOption());
                // getDouble accepts a number or a numeric string. A missing or non-numeric value
                // throws, which skips the coupon and binding steps that follow.
                owner.activity.singlePrice = data.getDouble("price_single");
                owner.activity.totalPrice = data.getDouble("price_total");

                List<CouponInfo> couponInfos = JsonUtil.parseList(data.getString("coupon_list"), new CouponInfo());
                owner.activity.coupons = couponInfos;
                // The first coupon is preselected, for example index 0 of a list of three. A null
                // or empty list sets coupon to null, so no coupon from an earlier load stays
                // selected.
                if (couponInfos != null && couponInfos.size() > 0) {
                    owner.activity.coupon = couponInfos.get(0);
                } else {
                    owner.activity.coupon = null;
                }

                // Views are bound only after every field above has been assigned, so binding sees
                // values from a single reply.
                ServiceCheckoutActivity.invokeBindViews(owner.activity);

                owner.activity.hideLoading();
            } else {
                String message = result.getString("return_info");
                UiUtil.showToast(owner.activity.context, message);
                owner.activity.hideLoading();
            }
        } catch (Exception e) {
            UiUtil.showToast(owner.activity.context, "订单信息解析失败");
            owner.activity.hideLoading();
        }
    }
}
