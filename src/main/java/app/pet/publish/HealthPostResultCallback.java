/*
 * Receives the result of posting the health form and moves each outcome onto the UI thread with
 * runOnUiThread: failures go to HealthPostErrorToast, successes to PostResultResponder.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubHealthActivity;

public class HealthPostResultCallback implements ResultCallback<String> {
    public final PetPubHealthActivity activity;

    public HealthPostResultCallback(PetPubHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errCode, String msg) {
        activity.runOnUiThread(new HealthPostErrorToast(this, msg));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new PostResultResponder(this, json));
    }
}
