/*
 * Parses the recharge response on the UI thread and hands the returned recharge record to one of
 * two activity paths, chosen by its channel. A return_code other than 1000 shows return_info as a
 * toast, and a parse error only hides loading.
 */
package app.member;

import com.dravodor.mobile.activity.member.RechargeActivity;
import com.dravodor.mobile.bean.Recharge;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class RechargeResponse implements Runnable {

    public final RechargeCallback callback;
    public final String body;

    public RechargeResponse(RechargeCallback c, String b) {
        callback = c;
        body     = b;
    }

    @Override
    public void run() {
        RechargeActivity activity = callback.activity;
        try {
            JSONObject json = new JSONObject(body);
            // getInt throws when return_code is missing or not numeric, and the catch below turns
            // that into hideLoading with no toast.
            int     code    = json.getInt("return_code");
            if (code == 1000) {
                JSONObject  data        = new JSONObject(json.getString("data"));
                Recharge    recharge    = JsonUtil.parseObject(data.getString("recharge"), new Recharge());
                // The tid is stored before branching so both paths find it on the activity.
                activity.payId               = recharge.getTid();
                // Channel 0 goes to submitRechargeFor and channel 1 to payWithAppFor; any other
                // value sets payId and stops here with loading still shown.
                if (recharge.getChannel() == 0) {
                    RechargeActivity.submitRechargeFor(activity, recharge);
                } else if (recharge.getChannel() == 1) {
                    RechargeActivity.payWithAppFor(activity, recharge);
                }
            } else {
                UiUtil.showToast(activity.context, json.getString("return_info"));
                activity.hideLoading();
            }
        } catch (Exception ex) {
            activity.hideLoading();
        }
    }
}
