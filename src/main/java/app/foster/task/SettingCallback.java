/*
 * Relays a settings update result to FosterMySettingActivity's UI thread. Failures go to
 * SettingErrorTask with the message, and successes go to SettingSaveTask with the raw response;
 * ecode is unused.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterMySettingActivity;

public class SettingCallback implements ResultCallback<String> {
    public final FosterMySettingActivity activity;

    public SettingCallback(FosterMySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new SettingErrorTask(this, emsg));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new SettingSaveTask(this, data));
    }
}
