/*
 * Passes the live-room request result to PetLiveActivity's UI thread, sending failures to
 * LiveErrorTask and the response body to LiveParseTask.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetLiveActivity;

import app.api.ResultCallback;

public class LiveRequestCallback implements ResultCallback<String> {

    public final PetLiveActivity activity;

    public LiveRequestCallback(PetLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new LiveErrorTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new LiveParseTask(this, data));
    }
}
