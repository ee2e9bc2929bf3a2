/*
 * Routes the third-party login response to the UI thread: a failure goes to
 * ThirdPartyLoginErrorTask with its message, and a success goes to ThirdPartyLoginResultTask with
 * the raw JSON; the error code is not passed on.
 */
package app.auth.callback;

import com.dravodor.mobile.activity.auth.LoginActivity;

import app.api.ResultCallback;

/**
 * 处理登录请求返回
 */
public class ThirdPartyLoginCallback implements ResultCallback<String> {
    public final LoginActivity activity;

    public ThirdPartyLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new ThirdPartyLoginErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ThirdPartyLoginResultTask(this, result));
    }
}
