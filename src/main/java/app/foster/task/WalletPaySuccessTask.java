/*
 * Parses the checkout response. On return_code 1000 it stores the returned user info in the
 * application, shows the pay-success toast, flags the cart payment, opens the cart screen and
 * closes checkout. Any other code shows return_info.
 */
package app.foster.task;

import android.content.Intent;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.mall.CartListActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;

import static app.util.UiUtil.showToast;
import static app.util.UiUtil.showToastResource;

/**
 * Runs on the UI thread and handles the checkout response; the loading indicator is always
 * dismissed at the end, whatever the outcome.
 */
public class WalletPaySuccessTask implements Runnable {
    public final WalletPayCallback callback;
    public final String response;

    public WalletPaySuccessTask(WalletPayCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            // Only return_code 1000 counts as success; any other code shows the server's
            // return_info instead.
            if (json.getInt("return_code") == 1000) {
                // This inner try is separate, so a missing or malformed user_info still leads to
                // the success toast and navigation below.
                try {
                    JSONObject data = new JSONObject(json.getString("data"));
                    UserInfo userInfo = JsonUtil.parseObject(data.getString("user_info"), new UserInfo());
                    YMApplication.getInstance().setUserInfo(userInfo);
                } catch (Exception e) {
                }
                showToastResource(callback.activity.context, R.string.pay_success);
                // The process-wide flag is set to true before the cart screen is started.
                AppState.cartPaySuccess = true;
                // CLEAR_TOP brings an existing cart screen forward and drops activities above it
                // rather than stacking a new copy.
                callback.activity.startActivity(new Intent(callback.activity.context, CartListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // Closes the checkout screen once the cart screen has been started.
                callback.activity.finish();
            } else {
                showToast(callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {

        }
        callback.activity.hideLoading();
    }
}
