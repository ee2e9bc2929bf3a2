/*
 * Handles the identity submission response on the UI thread. On return_code 1000 it parses
 * data.foster_apply into the shared AppState.fosterApply, confirms with a toast and closes the
 * screen. Any other code toasts return_info.
 */
package app.foster.task;

import com.dravodor.mobile.bean.FosterApply;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;

import static app.util.UiUtil.showToast;

public class IdentitySubmitTask implements Runnable {
    public final IdentityCallback callback;
    public final String response;

    public IdentitySubmitTask(IdentityCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                // The data field arrives as text and is parsed again into its own JSONObject
                // before foster_apply is read from it.
                JSONObject data = new JSONObject(json.getString("data"));
                AppState.fosterApply = JsonUtil.parseObject(data.getString("foster_apply"), new FosterApply());
                showToast(callback.activity.context, "身份信息提交成功");
                callback.activity.finish();
            } else {
                showToast(callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {

        }
    }
}
