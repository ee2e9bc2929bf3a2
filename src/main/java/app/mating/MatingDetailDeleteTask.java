/*
 * Reads the delete response on the UI thread. A return_code of 1000 shows a fixed success toast
 * and closes the detail screen with RESULT_OK. Any other code toasts the server's return_info.
 */
package app.mating;

import android.app.Activity;

import app.util.UiUtil;

import org.json.JSONObject;

public class MatingDetailDeleteTask implements Runnable {

    public final MatingDetailDeleteCallback parent;
    public final String json;

    public MatingDetailDeleteTask(MatingDetailDeleteCallback parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        // A malformed body or a missing key falls into the empty catch, so nothing is shown in
        // that case.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if(jsonObject.getInt("return_code") == 1000) {
                UiUtil.showToast(parent.activity.context, "删除成功~");
                // The result is set before finish, so the screen that opened this one with
                // startActivityForResult (request code 1001 in the list screens) receives
                // RESULT_OK.
                parent.activity.setResult(Activity.RESULT_OK);
                parent.activity.finish();
            } else {
                UiUtil.showToast(parent.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {}
    }
}
