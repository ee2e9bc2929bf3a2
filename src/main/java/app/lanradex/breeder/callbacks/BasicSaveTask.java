/*
 * Runs on the UI thread after the save request returns a body, and decides from return_code
 * whether the basic pet screen closes or stays open with a toast.
 */
package app.lanradex.breeder.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.config.AppState;
import app.util.UiUtil;

import org.json.JSONObject;

/**
 * Handles the save result. Editing (petId > 0) returns RESULT_OK; a new pet stores data.pid
 * in AppState.publishedPetId instead.
 */
public class BasicSaveTask implements Runnable {
    public final BasicSaveCallback owner;
    public final String responseBody;

    public BasicSaveTask(BasicSaveCallback owner, String responseBody) {
        this.owner = owner;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject jSONObject = new JSONObject(this.responseBody);
            if (jSONObject.getInt("return_code") == 1000) {
                // data is read as text and parsed again; its pid is only looked up in the new-pet
                // branch.
                jSONObject = new JSONObject(jSONObject.getString("data"));
                // A petId of 0 or below counts as a new pet.
                if (this.owner.activity.petId > 0) {
                    this.owner.activity.setResult(Activity.RESULT_OK, new Intent());
                    this.owner.activity.finish();
                } else {
                    // If pid is missing, getInt throws, the catch skips finish, and the screen
                    // stays open.
                    AppState.publishedPetId = jSONObject.getInt("pid");
                    this.owner.activity.finish();
                }
            } else {
                UiUtil.showToast(this.owner.activity.context, jSONObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Runs after every branch, including the caught exception and after finish, so loading is
        // always cleared.
        this.owner.activity.hideLoading();
    }
}
