/*
 * Reads a save response on the UI thread and judges success by a return_code of 1000. On any other
 * code it shows return_info as a toast.
 */
package app.team.pet;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * When saving succeeds, the activity returns RESULT_OK with an empty intent and closes.
 * Otherwise it stays open.
 */
public class PetEditResultTask implements Runnable {
    public final PetEditCallback owner;
    public final String response;

    public PetEditResultTask(PetEditCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject js = new JSONObject(this.response);
            if (js.getInt("return_code") == 1000) {
                // RESULT_OK tells the caller that started this screen for a result, such as the
                // author list using its REQUEST_CODE, that the save went through.
                this.owner.activity.setResult(Activity.RESULT_OK, new Intent());
                this.owner.activity.finish();
            } else {
                UiUtil.showToast(this.owner.activity.context, js.getString("return_info"));
            }
        } catch (Exception e) {
        }

        // Sits outside the try, so loading is hidden even when the response fails to parse.
        this.owner.activity.hideLoading();
    }
}
