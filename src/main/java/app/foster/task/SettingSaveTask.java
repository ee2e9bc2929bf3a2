/*
 * Applies a settings update response on the UI thread. On return_code 1000 it parses
 * data.foster_info into a new FosterInfo, stores it on the activity and in AppState, redraws the
 * status through refreshStatusTask and toasts success. Otherwise it toasts return_info.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMySettingActivity;
import com.dravodor.mobile.bean.FosterInfo;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;

import static app.util.UiUtil.showToast;

public class SettingSaveTask implements Runnable {
    public final SettingCallback callback;
    public final String response;

    public SettingSaveTask(SettingCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                callback.activity.fosterInfo = JsonUtil.parseObject(data.getString("foster_info"), new FosterInfo());
                // Both fields now hold the same object, so a later change made through either
                // reference shows in both.
                AppState.fosterInfo = callback.activity.fosterInfo;
                FosterMySettingActivity.refreshStatusTask(callback.activity);
                showToast(callback.activity.context, "设置成功");
            } else {
                showToast(callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {

        }
        // Sits outside the try so loading closes whether the update succeeded, was refused or
        // failed to parse.
        callback.activity.hideLoading();
    }
}
