/*
 * Receives the result of the basic pet-info request and posts the follow-up to the activity's UI
 * thread. A failure goes to BasicErrorRunnable as a toast, and the JSON of a success goes to
 * PetInfoResultRunnable for parsing and filling the views.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;

import app.api.ResultCallback;

public class BasicRequestCallback implements ResultCallback<String> {

    public final PetPubBasicActivity activity;

    public BasicRequestCallback(PetPubBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String msg) {
        this.activity.runOnUiThread(new BasicErrorRunnable(this, msg));
    }

    @Override
    public void onSuccess(String json) {
        this.activity.runOnUiThread(new PetInfoResultRunnable(this, json));
    }
}
