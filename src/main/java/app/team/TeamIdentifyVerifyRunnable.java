/*
 * Reads the identity-check response: return_code 1000 shows a fixed toast, sets RESULT_OK and
 * closes the screen, while any other code toasts return_info and keeps the screen open.
 */
package app.team;

import android.app.Activity;

import app.util.UiUtil;

import org.json.JSONObject;

public class TeamIdentifyVerifyRunnable implements Runnable {

    public final TeamIdentifyRequestCallback parent;
    public final String response;

    public TeamIdentifyVerifyRunnable(TeamIdentifyRequestCallback parent, String response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        // Loading is hidden first, so the indicator goes away even when parsing throws and the
        // exception is ignored.
        parent.activity.hideLoading();
        try {
            JSONObject object = new JSONObject(response);
            if (object.getInt("return_code") == 1000) {
                UiUtil.showToast(parent.activity.context, "检测通过");
                parent.activity.setResult(Activity.RESULT_OK);
                parent.activity.finish();
            } else {
                UiUtil.showToast(parent.activity.context, object.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
    }
}
