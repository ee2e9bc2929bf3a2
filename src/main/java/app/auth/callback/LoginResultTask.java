/*
 * Parses the login response on the UI thread, passing the data field to
 * LoginActivity.deliverLoginResult when return_code is 1000 and toasting return_info for any other
 * code.
 */
package app.auth.callback;

import com.dravodor.mobile.activity.auth.LoginActivity;

import app.util.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理网络请求结果
 */
public class LoginResultTask implements Runnable {
    public final LoginResultCallback owner;
    public final String json;

    public LoginResultTask(LoginResultCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(this.json);
            if (result.getInt("return_code") == 1000) {
                LoginActivity.deliverLoginResult(this.owner.activity, result.getString("data"));
            } else {
                String message = result.getString("return_info");
                UiUtil.showToast(owner.activity.context, message);
            }
        } catch (JSONException e) {
            // A malformed body or a missing key only logs the stack trace; no toast is shown.
            e.printStackTrace();
        }

        // Sits outside the try block, so the loading dialog closes after a 1000 code, after
        // another code, and after a JSONException alike.
        owner.activity.loadingDialog.dismiss();
    }
}
