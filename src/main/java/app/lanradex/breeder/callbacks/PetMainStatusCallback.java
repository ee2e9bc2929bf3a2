/*
 * Receives a status-change result for the pet main activity and posts success to PetMainStatusTask
 * and failure to PetMainErrorTask with runOnUiThread, so both run on the UI thread.
 */
package app.lanradex.breeder.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetMainActivity;

public class PetMainStatusCallback implements ResultCallback<String> {
    public final BreederPetMainActivity activity;

    public PetMainStatusCallback(BreederPetMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error, String message) {
        this.activity.runOnUiThread(new PetMainErrorTask(this, message));
    }

    @Override
    public void onSuccess(String responseBody) {
        this.activity.runOnUiThread(new PetMainStatusTask(this, responseBody));
    }
}
