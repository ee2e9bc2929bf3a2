package app.member;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.member.RechargeActivity;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * Handles the WeChat pay-token reply of a recharge. The app has no WeChat pay client, so the
 * recharge stays unpaid; any other return code shows the server's return_info. Ends the loading
 * state either way.
 */
public class RechargeOrderResponse implements Runnable {

    public final RechargeOrderCallback callback;
    public final String body;

    public RechargeOrderResponse(RechargeOrderCallback c, String b) {
        callback = c;
        body     = b;
    }

    @Override
    public void run() {
        RechargeActivity activity = callback.activity;
        try {
            JSONObject json = new JSONObject(body);
            if (json.getInt("return_code") == 1000) {
                UiUtil.showToastResource(activity.context, R.string.pay_failure);
            } else {
                UiUtil.showToast(activity.context, json.getString("return_info"));
            }
        } catch (Exception ex) {
        }
        activity.hideLoading();
    }
}
