/*
 * Keeps the chosen status next to the activity so PetStatusUpdateTask can apply it once the reply
 * arrives; each outcome is posted with runOnUiThread.
 */
package app.lanradex.breeder.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetMainActivity;

public class PetStatusCallback implements ResultCallback<String> {
    public final BreederPetMainActivity activity;
    /**
     * Status chosen for this change; 4 makes the success path close the screen instead of updating
     * petInfo.
     */
    public final int status;

    public PetStatusCallback(BreederPetMainActivity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onFailure(String error, String message) {
        this.activity.runOnUiThread(new PetStatusErrorTask(this, message));
    }

    @Override
    public void onSuccess(String responseBody) {
        this.activity.runOnUiThread(new PetStatusUpdateTask(this, responseBody));
    }
}
