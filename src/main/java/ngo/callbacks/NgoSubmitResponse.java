/*
 * Parses the submission reply on the UI thread. It toasts a fixed confirmation for return_code
 * 1000, or return_info for any other code.
 */
package ngo.callbacks;

import app.util.UiUtil;

import org.json.JSONObject;

public class NgoSubmitResponse implements Runnable {

    public final NgoSubmitCallback owner;

    public final String body;

    public NgoSubmitResponse(NgoSubmitCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(body);
            if (json.getInt("return_code") == 1000) {
                UiUtil.showToast(this.owner.activity.context,
                        "提交成功！我们会尽快核实并收录~");
            } else {
                UiUtil.showToast(this.owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
            // Do nothing.
        }

        // This call sits after the try, so hideLoading runs even when the body fails to parse.
        // That matches what NgoSubmitFinishTask does on the failure path.
        owner.activity.hideLoading();
    }

}
