/*
 * On return_code 1000 it reports RESULT_OK to the calling screen and finishes the adopt activity;
 * otherwise it toasts return_info.
 */
package app.pet.publish;

import android.app.Activity;
import android.content.Intent;

import app.util.UiUtil;

import org.json.JSONObject;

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
            if (response.getInt("return_code") == 1000) {
                Intent intent = new Intent();
                // The intent carries no extras.
                owner.activity.setResult(Activity.RESULT_OK, intent);
                owner.activity.finish();
            } else {
                UiUtil.showToast(owner.activity.context, response.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
        // Sits after the try block, so the loading dialog closes on success, on a server error and
        // on a parse exception alike.
        owner.activity.hideLoading();
    }
}
