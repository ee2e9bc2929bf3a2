package app.pet.publish;

import android.content.Intent;

import app.util.UiUtil;

import org.json.JSONObject;

/**
 * Closes the adopt screen with an OK result when the server accepts the request.
 */
public class AdoptResultTask implements Runnable {
    public final AdoptResultCallback owner;
    public final String json;

    public AdoptResultTask(AdoptResultCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject response = new JSONObject(json);
            // Other codes keep the screen open and show return_info.
            if (response.getInt("return_code") == 1000) {
                Intent intent = new Intent();
                // -1 is RESULT_OK; the intent carries no extras.
                owner.activity.setResult(-1, intent);
                owner.activity.finish();
            } else {
                UiUtil.showToast(owner.activity.context, response.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
        // Runs even after finish() so the loading dialog never leaks.
        owner.activity.hideLoading();
    }
}
