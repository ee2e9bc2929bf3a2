/*
 * Receives the pet main load result and posts success to PetMainLoadTask and failure to
 * PetMainLoadErrorTask with runOnUiThread, so both update the views on the UI thread.
 */
package app.lanradex.breeder.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetMainActivity;

public class PetMainLoadCallback implements ResultCallback<String> {
    public final BreederPetMainActivity activity;

    public PetMainLoadCallback(BreederPetMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error, String message) {
        this.activity.runOnUiThread(new PetMainLoadErrorTask(this, message));
    }

    @Override
    public void onSuccess(String responseBody) {
        this.activity.runOnUiThread(new PetMainLoadTask(this, responseBody));
    }
}
