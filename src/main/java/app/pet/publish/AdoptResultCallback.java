/*
 * Routes the outcome of the request whose success closes the adopt screen onto its UI thread: a
 * failure goes to AdoptFailureTask, and a success body goes to AdoptResultTask.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

public class AdoptResultCallback implements ResultCallback<String> {
    public final PetPubAdoptActivity activity;

    public AdoptResultCallback(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new AdoptFailureTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new AdoptResultTask(this, result));
    }
}
