/*
 * Handles the wallet payment reply. On code 1000 it replaces the application's user info, shows
 * the success string, sets the cart flag and returns to the cart list. Another code shows
 * return_info. An outer parse exception shows nothing. hideLoading runs after every outcome.
 */
package app.service.booking;

import android.content.Intent;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.mall.CartListActivity;
import com.dravodor.mobile.bean.UserInfo;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

/**
 * 支付成功后更新用户信息并返回购物车
 */
public class PaySuccessTask implements Runnable {
    public final PayCallback owner;
    public final String json;

    public PaySuccessTask(PayCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);

            int returnCode = result.getInt("return_code");
            if (returnCode == 1000) {
                // 成功
                // The parsed user info replaces the application-wide user, for example to reflect
                // a new balance.
                try {
                    // The inner try stops a missing or malformed user_info from blocking the
                    // success flow, so the toast and navigation still run once code 1000 has been
                    // seen.
                    JSONObject data = new JSONObject(result.getString("data"));
                    UserInfo userInfo = JsonUtil.parseObject(data.getString("user_info"), new UserInfo());
                    YMApplication.getInstance().setUserInfo(userInfo);
                } catch (Exception e) {
                }

                UiUtil.showToastResource(owner.activity.context, R.string.pay_success);
                // The flag tells the cart screen to open the payment-success page when it is shown.
                AppState.cartPaySuccess = true;
                owner.activity.startActivity(new Intent(owner.activity.context, CartListActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                owner.activity.finish();
            } else {
                // 失败
                String message = result.getString("return_info");
                UiUtil.showToast(owner.activity.context, message);
            }
        } catch (Exception e) {
        }
        // Outside the outer try, so loading closes after success, after an error code, and after a
        // swallowed parse exception.
        owner.activity.hideLoading();
    }
}
