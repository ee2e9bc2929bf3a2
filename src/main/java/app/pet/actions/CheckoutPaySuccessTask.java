/*
 * Handles the server's reply to a checkout payment on the UI thread. On return_code 1000 it
 * refreshes the app-wide user info, shows a success toast, sets AppState.paySuccess, reopens the
 * pet's detail screen and finishes checkout. Any other code shows return_info.
 */
package app.pet.actions;

import android.content.Intent;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

public class CheckoutPaySuccessTask implements Runnable {

    public final PayRequestCallback owner;
    public final String response;

    public CheckoutPaySuccessTask(PayRequestCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                // The inner try keeps a missing or malformed user_info from blocking the success
                // path, so the payment is still reported and navigation still happens.
                try {
                    JSONObject data = new JSONObject(json.getString("data"));
                    UserInfo user = JsonUtil.parseObject(data.getString("user_info"), new UserInfo());
                    YMApplication.getInstance().setUserInfo(user);
                } catch (Exception e) {
                }
                UiUtil.showToastResource(owner.activity.context, R.string.pay_success);
                AppState.paySuccess = true;
                // 67108864 = FLAG_ACTIVITY_CLEAR_TOP
                owner.activity.startActivity(
                        new Intent(owner.activity.context, PetDetailActivity.class)
                                .putExtra("pid", owner.activity.petId)
                                .setFlags(67108864));
                // Closing checkout explicitly also covers the case where no detail screen lies
                // below it for the clear-top flag to return to.
                owner.activity.finish();
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
            // no-op
        }
        // This is reached on every path, including parse failures swallowed by the outer catch.
        owner.activity.hideLoading();
    }
}
