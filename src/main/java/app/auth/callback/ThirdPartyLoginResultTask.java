/*
 * Interprets the third-party login response on the UI thread and chooses among logging in, opening
 * the bind screen and reporting an error, based on return_code.
 */
package app.auth.callback;

import android.content.Intent;

import com.dravodor.mobile.activity.auth.LoginActivity;
import com.dravodor.mobile.activity.auth.LoginBindActivity;

import app.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyLoginResultTask implements Runnable {
    public final ThirdPartyLoginCallback owner;
    public final String json;

    public ThirdPartyLoginResultTask(ThirdPartyLoginCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(this.json);
            // Code 1000 delivers the data field to LoginActivity. Code 992 opens LoginBindActivity
            // with the uid saved by ThirdPartyAuthListener and platform 0. Any other code toasts
            // return_info.
            if (result.getInt("return_code") == 1000) {
                LoginActivity.deliverLoginResult(this.owner.activity, result.getString("data"));
            } else if (result.getInt("return_code") == 992) {
                // 转入登录绑定页面
                this.owner.activity.startActivity(new Intent(this.owner.activity.context, LoginBindActivity.class).putExtra("third_uid", this.owner.activity.thirdUid)
                        .putExtra("third_platform", 0));
            } else {
                String message = result.getString("return_info");
                UiUtil.showToast(this.owner.activity.context, message);
            }
        } catch (JSONException e) {
            // A JSONException, for example from a missing return_info, only logs its stack trace;
            // the dialog below still closes.
            e.printStackTrace();
        }

        // Runs for every branch, including the one that has just opened the bind screen.
        this.owner.activity.loadingDialog.dismiss();
    }
}
