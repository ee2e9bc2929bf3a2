/*
 * Routes the result of submitting identify information to the activity's UI thread. A failure goes
 * to IdentifySubmitErrorRunnable for a toast, and the JSON of a success goes to
 * IdentifySubmitResultRunnable.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubIdentifyActivity;

import app.api.ResultCallback;

public class IdentifySubmitCallback implements ResultCallback<String> {

    public final PetPubIdentifyActivity activity;

    public IdentifySubmitCallback(PetPubIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String msg) {
        this.activity.runOnUiThread(new IdentifySubmitErrorRunnable(this, msg));
    }

    @Override
    public void onSuccess(String json) {
        this.activity.runOnUiThread(new IdentifySubmitResultRunnable(this, json));
    }
}
