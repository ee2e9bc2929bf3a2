/*
 * Receives the result of an unbind request and moves it onto the settings activity's UI thread,
 * wrapping the data or the message in a task that keeps this callback for activity access.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;

import app.api.ResultCallback;

public class UnbindCallback implements ResultCallback<String> {
    public final SettingActivity activity;

    public UnbindCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new UnbindSuccessTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        // The error code is dropped; only the message reaches the screen.
        activity.runOnUiThread(new UnbindFailureTask(this, message));
    }
}
