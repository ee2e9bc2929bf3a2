/*
 * Handles the reply to submitting basic pet info by moving it onto the UI thread with
 * runOnUiThread. A failure becomes BasicSubmitErrorRunnable, which toasts and hides loading, and a
 * success becomes BasicSubmitResultRunnable, which parses the response.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;

import app.api.ResultCallback;

public class BasicSubmitCallback implements ResultCallback<String> {

    public final PetPubBasicActivity activity;

    public BasicSubmitCallback(PetPubBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String msg) {
        this.activity.runOnUiThread(new BasicSubmitErrorRunnable(this, msg));
    }

    @Override
    public void onSuccess(String json) {
        this.activity.runOnUiThread(new BasicSubmitResultRunnable(this, json));
    }
}
