/*
 * Carries the status value requested for the pet through the request and onto the main activity's
 * UI thread, where MainStatusUpdateTask applies it on success and MainStatusFailTask handles
 * failure.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubMainActivity;

public class MainStatusCallback implements ResultCallback<String> {
    public final PetPubMainActivity activity;
    public final int status;

    public MainStatusCallback(PetPubMainActivity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        this.activity.runOnUiThread(new MainStatusFailTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        this.activity.runOnUiThread(new MainStatusUpdateTask(this, result));
    }
}
