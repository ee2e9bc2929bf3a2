/*
 * Routes the identify photo-list request result to the UI thread. A failure toasts and ends the
 * pull-to-refresh through IdentifyErrorRunnable, and a success is parsed by
 * PhotoListResultRunnable.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubIdentifyActivity;

import app.api.ResultCallback;

public class IdentifyRequestCallback implements ResultCallback<String> {

    public final PetPubIdentifyActivity activity;

    public IdentifyRequestCallback(PetPubIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String msg) {
        this.activity.runOnUiThread(new IdentifyErrorRunnable(this, msg));
    }

    @Override
    public void onSuccess(String json) {
        this.activity.runOnUiThread(new PhotoListResultRunnable(this, json));
    }
}
