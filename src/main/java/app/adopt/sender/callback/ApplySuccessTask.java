/*
 * Parses the apply reply on the UI thread: a return_code of 1000 closes the apply screen with a
 * confirmation toast, and any other code shows the server's return_info.
 */
package app.adopt.sender.callback;

import org.json.JSONObject;

import app.util.UiUtil;

public class ApplySuccessTask implements Runnable {

    public final ApplyCallback outer;
    public final String response;

    public ApplySuccessTask(ApplyCallback outer, String response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jRoot = new JSONObject(response);
            if (jRoot.getInt("return_code") == 1000) {
                // finish() only schedules the close, so the activity context can still be used for
                // the toast that follows.
                outer.activity.finish();
                UiUtil.showToast(outer.activity.context, "提交成功，工作人员会在一个工作日内和您联系");
            } else {
                UiUtil.showToast(outer.activity.context, jRoot.getString("return_info"));
            }
        } catch (Exception e) {}
    }

}
