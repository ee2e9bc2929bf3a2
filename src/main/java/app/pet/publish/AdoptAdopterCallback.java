/*
 * Hands each outcome of an adopter-info request to the activity's UI thread with runOnUiThread: a
 * failure runs AdoptErrorTask to toast the message, and a success body runs AdopterInfoTask to
 * parse it.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;

public class AdoptAdopterCallback implements ResultCallback<String> {
    public final PetPubAdoptActivity activity;

    public AdoptAdopterCallback(PetPubAdoptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new AdoptErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new AdopterInfoTask(this, result));
    }
}
