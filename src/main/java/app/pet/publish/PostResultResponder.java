/*
 * Handles the health post response on the UI thread: success returns RESULT_OK to the calling
 * activity and finishes it, and otherwise the server message is shown as a toast.
 */
package app.pet.publish;

import android.app.Activity;
import android.content.Intent;

import app.util.UiUtil;

import org.json.JSONObject;

public class PostResultResponder implements Runnable {
    public final HealthPostResultCallback callback;
    public final String json;

    public PostResultResponder(HealthPostResultCallback callback, String json2) {
        this.callback = callback;
        this.json = json2;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(this.json);
            if (obj.getInt("return_code") == 1000) {
                Intent data = new Intent();
                // The Intent carries no extras, so the caller learns only that the post succeeded.
                callback.activity.setResult(Activity.RESULT_OK, data);
                callback.activity.finish();
            } else {
                UiUtil.showToast(callback.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
        // Placed outside the try, so loading is hidden after success, after an error code, or
        // after a parsing exception.
        callback.activity.hideLoading();
    }
}
