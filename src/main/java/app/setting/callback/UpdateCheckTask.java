/*
 * Decides on the UI thread whether an app update is offered, by comparing the installed version
 * code with the server's latest.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;
import com.dravodor.mobile.bean.VersionInfo;

import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class UpdateCheckTask implements Runnable {
    public final UpdateCheckCallback callback;
    public final String json;

    public UpdateCheckTask(UpdateCheckCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // A code other than 1000, or any parse error, shows nothing at all.
        try {
            JSONObject data = new JSONObject(json);
            if (data.getInt("return_code") == 1000) {
                // data is a JSON string wrapping android_update, so it is parsed again before
                // VersionInfo is filled from it.
                JSONObject dataObj = new JSONObject(data.getString("data"));
                VersionInfo versionInfo = JsonUtil.parseObject(
                        dataObj.getString("android_update"), new VersionInfo());
                // Only a strictly newer version counts. Installed 12 against latest 13 shows the
                // prompt, while 13 against 13 shows the up-to-date toast.
                if (AppUtils.getVersionCode(callback.activity.context) < versionInfo.getVersion_latest()) {
                    callback.activity.showUpdatePrompt(versionInfo);
                } else {
                    UiUtil.showToast(callback.activity.context, "已经是最新版本");
                }
            }
        } catch (Exception ignored) {
        }
    }
}
