/*
 * Forwards the bind login request outcome to the UI thread: a failure goes to BindErrorTask with
 * its message, and a success goes to BindResultTask with the raw JSON string; the error code is
 * not passed on.
 */
package app.auth.callback;

import com.dravodor.mobile.activity.auth.LoginBindActivity;

import app.api.ResultCallback;

/**
 * 处理登录请求返回
 */
public class BindResultCallback implements ResultCallback<String> {
    public final LoginBindActivity activity;

    public BindResultCallback(LoginBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new BindErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new BindResultTask(this, result));
    }
}
