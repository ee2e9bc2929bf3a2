/*
 * Parses the apply response on the UI thread. Return_code 1000 shows a fixed confirmation toast
 * and closes the activity, and any other code shows the server's return_info text instead.
 */
package app.breeder.callback;

import org.json.JSONObject;

import app.util.UiUtil;

public class ApplyResponse implements Runnable {

    public final ApplyCallback owner;
    public final String response;

    public ApplyResponse(ApplyCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // A response that is not JSON, or that lacks a key, throws inside the try and ends run
        // with no toast.
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                UiUtil.showToast(owner.activity.context, "提交成功，工作人员会在一个工作日内和您联系");
                owner.activity.finish();
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
