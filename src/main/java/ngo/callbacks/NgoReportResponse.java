/*
 * Shows the outcome of a report on the UI thread. Return_code 1000 gives a fixed confirmation
 * toast, and any other code toasts return_info. A body that fails to parse shows nothing.
 */
package ngo.callbacks;

import app.util.UiUtil;

import org.json.JSONObject;

public class NgoReportResponse implements Runnable {

    public final NgoReportCallback callback;

    public final String body;

    public NgoReportResponse(NgoReportCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(body);
            if (json.getInt("return_code") == 1000) {
                UiUtil.showToast(this.callback.activity.context,
                        "举报成功！我们会尽快核实并处理~");
            } else {
                UiUtil.showToast(this.callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
            // Do nothing.
        }

    }

}
