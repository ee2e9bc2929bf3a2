/*
 * Applies the wallet-info response on the UI thread. With return_code 1000 it parses user_info
 * into the activity, stores it app-wide and redraws the balance. Other codes show return_info as a
 * toast, and parse errors are swallowed.
 */
package app.member;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.member.WalletActivity;
import com.dravodor.mobile.bean.UserInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class WalletInfoResponse implements Runnable {

    public final WalletInfoCallback callback;
    public final String body;

    public WalletInfoResponse(WalletInfoCallback c, String b) {
        callback = c;
        body     = b;
    }

    @Override
    public void run() {
        WalletActivity activity = callback.activity;
        try {
            JSONObject json = new JSONObject(body);
            int code        = json.getInt("return_code");
            if (code == 1000) {
                JSONObject  data        = new JSONObject(json.getString("data"));
                // userInfo is assigned before refreshBalance, so the redraw runs after the new
                // value is in place; a parse error here skips both steps.
                activity.userInfo           = JsonUtil.parseObject(data.getString("user_info"), new UserInfo());
                YMApplication.getInstance().setUserInfo(activity.userInfo);
                activity.refreshBalance();
            } else {
                UiUtil.showToast(activity.context, json.getString("return_info"));
            }
        } catch (Exception ex) {
        }
        // Runs after the try on every path, including when an exception was swallowed.
        activity.hideLoading();
    }
}
