package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;

import app.api.ResultCallback;

/**
 * Network callback for the checkout load request that moves both outcomes onto the UI thread.
 */
public class PetBuyLoadCallback implements ResultCallback<String> {

    public final PetBuyCheckoutActivity activity;

    public PetBuyLoadCallback(PetBuyCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PetBuyLoadErrorTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new PetBuyLoadTask(this, data));
    }
}
