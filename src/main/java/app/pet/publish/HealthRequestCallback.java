/*
 * Receives the pet-info request result and moves its handling onto the UI thread: success JSON
 * goes to ParsePetInfoTask, and failure messages go to ToastHealthError.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubHealthActivity;

public class HealthRequestCallback implements ResultCallback<String> {
    public final PetPubHealthActivity activity;

    public HealthRequestCallback(PetPubHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errCode, String msg) {
        activity.runOnUiThread(new ToastHealthError(this, msg));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new ParsePetInfoTask(this, json));
    }
}
