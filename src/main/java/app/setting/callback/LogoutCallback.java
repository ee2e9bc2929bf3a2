/*
 * Posts the logout outcome to the UI thread. Success ignores the response body, and any failure,
 * whatever its code, shows the fixed network message.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;

import app.api.ResultCallback;

public class LogoutCallback implements ResultCallback<String> {
    public final SettingActivity activity;

    public LogoutCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new LogoutTask(this));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new NetworkErrorTask(this));
    }
}
