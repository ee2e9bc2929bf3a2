/*
 * Forwards the login request outcome to the UI thread: a failure goes to LoginErrorTask with its
 * message, and a success goes to LoginResultTask with the raw JSON string; the error code is not
 * passed on.
 */
package app.auth.callback;

import com.dravodor.mobile.activity.auth.LoginActivity;

import app.api.ResultCallback;

/**
 * 处理登录请求返回
 */
public class LoginResultCallback implements ResultCallback<String> {
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new LoginErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new LoginResultTask(this, result));
    }
}
