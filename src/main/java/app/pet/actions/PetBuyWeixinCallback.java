/*
 * Forwards both outcomes of the checkout pay request to the checkout activity's UI thread.
 * Failures go to an error task carrying only the message, and successes to a task carrying the raw
 * data string.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;

import app.api.ResultCallback;

/**
 * Network callback for the WeChat pay token request that moves both outcomes onto the UI thread.
 */
public class PetBuyWeixinCallback implements ResultCallback<String> {

    public final PetBuyCheckoutActivity activity;

    public PetBuyWeixinCallback(PetBuyCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        // The code argument is dropped; only message is passed on.
        activity.runOnUiThread(new PetBuyWeixinErrorTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new PetBuyWeixinTask(this, data));
    }
}
