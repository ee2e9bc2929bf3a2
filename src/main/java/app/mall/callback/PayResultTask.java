/*
 * Handles the wallet payment response on the UI thread. The server's updated user info is saved
 * when it parses, and the loading indicator is hidden after every outcome.
 */
package app.mall.callback;

import android.content.Intent;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.mall.CartListActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;

import app.config.AppState;
import app.manager.ActivityUtils;
import app.util.JsonUtil;
import app.util.UiUtil;

public class PayResultTask implements Runnable {

    public final WalletPayCallback callback;
    public final String json;

    public PayResultTask(WalletPayCallback cb, String j) { callback = cb; json = j; }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            // Success saves the new user info, flags the payment for the cart list's success page
            // and returns to the cart by clearing the activities above it.
            if (obj.getInt("return_code") == 1000) {
                // The user-info parse has its own try, so a missing or malformed user_info still
                // lets the payment proceed as successful.
                try {
                    obj = new JSONObject(obj.getString("data"));
                    UserInfo info = JsonUtil.parseObject(obj.getString("user_info"), new UserInfo());
                    YMApplication.getInstance().setUserInfo(info);
                } catch (Exception e) {
                }
                UiUtil.showToastResource(callback.activity.context, R.string.pay_success);
                // Closes the screen stored as previousActivity through the shared ActivityUtils
                // instance before navigating back to the cart.
                ActivityUtils.getInstance().finishActivity(callback.activity.previousActivity);
                // The flag is set before CartListActivity is started, so it is already in place
                // when the cart screen reads it.
                AppState.cartPaySuccess = true;
                callback.activity.startActivity(new Intent(callback.activity.context, CartListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                callback.activity.finish();
            } else {
                // A non-1000 code shows the server's return_info and keeps the user on this
                // screen.
                UiUtil.showToast(callback.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ex) {
        }

        // Runs after every branch above, including after finish() on success, so the indicator is
        // hidden in each case.
        callback.activity.hideLoading();
    }
}
