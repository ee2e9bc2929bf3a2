/*
 * Parses the apply response on the main thread. For return_code 1000 it stores the parsed
 * foster_apply in the global AppState, toasts and closes the activity; any other code toasts
 * return_info.
 */
package app.foster.task;

import com.dravodor.mobile.bean.FosterApply;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class ApplySubmitTask implements Runnable {
    public final String result;
    public final ApplyCallback callback;

    public ApplySubmitTask(ApplyCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            JSONObject map = new JSONObject(result);
            if (map.getInt("return_code") == 1000) {
                // data arrives as a JSON string, so it is parsed a second time before foster_apply
                // is read.
                JSONObject data = new JSONObject(map.getString("data"));
                AppState.fosterApply = JsonUtil.parseObject(data.getString("foster_apply"), new FosterApply());
                UiUtil.showToast(callback.activity.context, "提交成功");
                callback.activity.finish();
            } else {
                UiUtil.showToast(callback.activity.context, map.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
