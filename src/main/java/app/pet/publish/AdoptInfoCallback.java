/*
 * Callback for the adopt screen's info request. The failure message goes to a fail task and the
 * raw result string to an info task, both on the activity's UI thread.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

/**
 * Callback for the pet-info request on the adopt screen; results are handled on the UI thread.
 */
public class AdoptInfoCallback implements ResultCallback<String> {
    public final PetPubAdoptActivity activity;

    public AdoptInfoCallback(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        // Only the message is shown; the error code is dropped.
        this.activity.runOnUiThread(new AdoptFailTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        // The result is not parsed here; the info task receives it untouched.
        this.activity.runOnUiThread(new AdoptInfoTask(this, result));
    }
}
