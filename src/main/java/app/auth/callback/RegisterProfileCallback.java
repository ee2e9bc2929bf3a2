/*
 * Hands the registration profile submission result to the UI thread: a failure goes to
 * RegisterErrorTask with its message, and a success goes to RegisterProfileUpdateTask with the raw
 * JSON.
 */
package app.auth.callback;

import com.dravodor.mobile.activity.auth.RegInfoActivity;

import app.api.ResultCallback;

/**
 * 处理回调
 */
public class RegisterProfileCallback implements ResultCallback<String> {
    public final RegInfoActivity activity;

    public RegisterProfileCallback(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new RegisterErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new RegisterProfileUpdateTask(this, result));
    }
}
