/*
 * Handles the experience submission response on the UI thread. When return_code is 1000 it parses
 * data.foster_apply into the shared AppState.fosterApply, confirms with a toast and closes the
 * screen. Otherwise it toasts return_info.
 */
package app.foster.task;

import com.dravodor.mobile.bean.FosterApply;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;

import static app.util.UiUtil.showToast;

public class ExperienceApplyTask implements Runnable {
    public final ExperienceCallback callback;
    public final String response;

    public ExperienceApplyTask(ExperienceCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                // The data field is read as text and parsed a second time, rather than taken
                // directly with getJSONObject.
                JSONObject data = new JSONObject(json.getString("data"));
                AppState.fosterApply = JsonUtil.parseObject(data.getString("foster_apply"), new FosterApply());
                showToast(callback.activity.context, "提交成功");
                callback.activity.finish();
            } else {
                showToast(callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {

        }
    }
}
