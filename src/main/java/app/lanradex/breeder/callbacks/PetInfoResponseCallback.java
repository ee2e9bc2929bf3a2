/*
 * Passes the pet-info request result back to the health screen by posting to its UI thread. A
 * failure runs PetInfoLoadErrorTask with the message, and a success runs PetInfoLoadSuccessTask
 * with the raw response text. The failure code is not used.
 */
package app.lanradex.breeder.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetHealthActivity;

public class PetInfoResponseCallback implements ResultCallback<String> {
    public final BreederPetHealthActivity activity;

    public PetInfoResponseCallback(BreederPetHealthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String errorMsg) {
        activity.runOnUiThread(new PetInfoLoadErrorTask(this, errorMsg));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new PetInfoLoadSuccessTask(this, response));
    }
}
