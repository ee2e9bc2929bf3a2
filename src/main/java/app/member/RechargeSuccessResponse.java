/*
 * Handles the final recharge response on the UI thread. On return_code 1000 it refreshes the
 * app-wide user info, opens the checkout-success screen with is_recharge set and closes the
 * recharge screen. Other codes show return_info as a toast, and a parse failure shows a fixed
 * message.
 */
package app.member;

import android.content.Intent;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.common.CheckoutSuccActivity;
import com.dravodor.mobile.activity.member.RechargeActivity;
import com.dravodor.mobile.bean.UserInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class RechargeSuccessResponse implements Runnable {

    public final RechargeSuccessCallback callback;
    public final String body;

    public RechargeSuccessResponse(RechargeSuccessCallback c, String b) {
        callback = c;
        body     = b;
    }

    @Override
    public void run() {
        RechargeActivity activity = callback.activity;
        try {
            JSONObject json = new JSONObject(body);
            int     code    = json.getInt("return_code");
            if (code == 1000) {
                // This inner try keeps a bad or missing user_info from blocking navigation: the
                // stored user info stays as it was, but the success screen still opens.
                try {
                    JSONObject  data        = new JSONObject(json.getString("data"));
                    UserInfo    info        = JsonUtil.parseObject(data.getString("user_info"), new UserInfo());
                    YMApplication.getInstance().setUserInfo(info);
                } catch (Exception e) {
                }
                activity.startActivity(new Intent(activity.context, CheckoutSuccActivity.class).putExtra("is_recharge", true));
                activity.finish();
            } else {
                UiUtil.showToast(activity.context, json.getString("return_info"));
            }
        } catch (Exception ex) {
            UiUtil.showToast(activity.context, "支付结果解析失败");
        }
        // Sits outside the try so it runs on every path, including after finish() above.
        activity.hideLoading();
    }
}
