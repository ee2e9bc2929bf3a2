/*
 * Receives the result of an update check and moves it onto the settings activity's UI thread,
 * passing the data or the failure message to a task that keeps this callback.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;

import app.api.ResultCallback;

public class UpdateCheckCallback implements ResultCallback<String> {
    public final SettingActivity activity;

    public UpdateCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new UpdateCheckTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        // Only the message is passed on; the error code is dropped.
        activity.runOnUiThread(new UpdateCheckFailureTask(this, message));
    }
}
