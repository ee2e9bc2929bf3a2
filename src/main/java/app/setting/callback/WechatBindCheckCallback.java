/*
 * Posts the account-status response to the UI thread to set the bind state. Failures are ignored,
 * leaving bindState at whatever value it held.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;

import app.api.ResultCallback;

public class WechatBindCheckCallback implements ResultCallback<String> {
    public final SettingActivity activity;

    public WechatBindCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new WechatBindCheckTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
    }
}
