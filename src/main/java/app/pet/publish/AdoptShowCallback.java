/*
 * Sends the outcome of a request for the adopt screen to its UI thread: failures become an
 * AdoptRequestErrorTask toast, and success bodies go to an AdoptButtonsTask that may reveal the
 * settle controls.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

public class AdoptShowCallback implements ResultCallback<String> {
    public final PetPubAdoptActivity activity;

    public AdoptShowCallback(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new AdoptRequestErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new AdoptButtonsTask(this, result));
    }
}
