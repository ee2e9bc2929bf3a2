/*
 * Receives the result of a bind request and moves it onto the settings activity's UI thread,
 * wrapping the data or the message in a task that keeps this callback so it can reach the
 * activity.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;

import app.api.ResultCallback;

public class BindCallback implements ResultCallback<String> {
    public final SettingActivity activity;

    public BindCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new BindSuccessTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        // The error code is dropped; only the message reaches the screen.
        activity.runOnUiThread(new BindFailureTask(this, message));
    }
}
