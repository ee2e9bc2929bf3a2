/*
 * Completes an identify submit. On return_code 1000 it toasts a fixed success message, returns
 * RESULT_OK and closes the screen; any other code toasts the server's return_info.
 */
package app.pet.publish;

import android.app.Activity;

import org.json.JSONObject;

import app.util.UiUtil;

public class IdentifySubmitResultRunnable implements Runnable {

    public final IdentifySubmitCallback owner;
    public final String json;

    public IdentifySubmitResultRunnable(IdentifySubmitCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject rtn = new JSONObject(this.json);
            if (rtn.getInt("return_code") == 1000) {
                UiUtil.showToast(this.owner.activity.context, "生物标识信息上传成功");
                // The result is set before finish so the caller receives RESULT_OK.
                this.owner.activity.setResult(Activity.RESULT_OK);
                this.owner.activity.finish();
            } else
                UiUtil.showToast(this.owner.activity.context, rtn.getString("return_info"));
        } catch (Exception ec) { }
    }
}
