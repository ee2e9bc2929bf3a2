/*
 * Toasts the outcome of a report submission on the main thread: a fixed confirmation text for
 * return_code 1000, otherwise the server's return_info. Nothing else on the activity changes.
 */
package app.foster.task;

import app.util.UiUtil;

import org.json.JSONObject;

public class ReportResultTask implements Runnable {

    public final String result;
    public final ReportCallback callback;

    public ReportResultTask(ReportCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            JSONObject map = new JSONObject(result);
            if (map.getInt("return_code") == 1000) {
                UiUtil.showToast(callback.activity.context, "举报成功！我们会尽快核实并处理~");
            } else {
                UiUtil.showToast(callback.activity.context, map.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
