/*
 * On return_code 1000, marks the settings screen as unbound (bindState 0) and refreshes its bind
 * display. Unlike the bind path, it shows no toast.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;

import org.json.JSONObject;

public class UnbindSuccessTask implements Runnable {
    public final UnbindCallback callback;
    public final String json;

    public UnbindSuccessTask(UnbindCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // Parse errors are swallowed and bindState is kept.
        try {
            JSONObject data = new JSONObject(json);
            if (data.getInt("return_code") == 1000) {
                callback.activity.bindState = 0;
                callback.activity.updateBindStatusInternal();
            }
        } catch (Exception ignored) {
        }
        // This runs after the try on every path, so loading is hidden whatever the response.
        callback.activity.hideLoading();
    }
}
