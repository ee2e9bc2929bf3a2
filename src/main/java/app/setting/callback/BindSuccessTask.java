/*
 * Parses the bind response on the UI thread. Only when return_code equals 1000 does it set
 * bindState to 1, refresh the bind display and show a toast.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;

import app.util.UiUtil;

import org.json.JSONObject;

public class BindSuccessTask implements Runnable {
    public final BindCallback callback;
    public final String json;

    public BindSuccessTask(BindCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // A parse error or a missing key is swallowed, which leaves bindState unchanged.
        try {
            JSONObject data = new JSONObject(json);
            if (data.getInt("return_code") == 1000) {
                callback.activity.bindState = 1;
                callback.activity.updateBindStatusInternal();
                UiUtil.showToast(callback.activity.context, "绑定成功");
            }
        } catch (Exception ignored) {
        }
        // This runs after the try block on every path, so loading is hidden even when the JSON is
        // malformed.
        callback.activity.hideLoading();
    }
}
