/*
 * Closes the basic-info screen after a successful submit. It parses the reply, and on return_code
 * 1000 either returns RESULT_OK to the caller or records the new pet id in AppState before
 * finishing; any other code toasts return_info.
 */
package app.pet.publish;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import app.config.AppState;
import app.util.UiUtil;

public class BasicSubmitResultRunnable implements Runnable {

    public final BasicSubmitCallback owner;
    public final String json;

    public BasicSubmitResultRunnable(BasicSubmitCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject rtn = new JSONObject(this.json);
            if (rtn.getInt("return_code") == 1000) {
                // data arrives as a JSON string nested in the reply, so it is parsed a second
                // time. This happens before the branch, so a bad data field stops both paths.
                JSONObject data = new JSONObject(rtn.getString("data"));
                // editing an existing pet reports back to the caller; a new one stores its id
                if (this.owner.activity.pid > 0) {
                    Intent intent = new Intent();
                    this.owner.activity.setResult(Activity.RESULT_OK, intent);
                    this.owner.activity.finish();
                } else {
                    AppState.publishedPetId = data.getInt("pid");
                    this.owner.activity.finish();
                }
            } else
                UiUtil.showToast(this.owner.activity.context, rtn.getString("return_info"));
        } catch (Exception ec) {}
        // This sits outside the try, so loading is hidden after success, a server error or a parse
        // exception alike.
        this.owner.activity.hideLoading();
    }
}
