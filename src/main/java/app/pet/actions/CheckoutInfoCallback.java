/*
 * Result callback for the request that loads checkout data. Both outcomes are posted to the UI
 * thread: a failure to CheckoutErrorTask and the raw JSON on success to CheckoutInfoTask.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;

import app.api.ResultCallback;

public class CheckoutInfoCallback implements ResultCallback<String> {

    public final PetBuyCheckoutActivity activity;

    public CheckoutInfoCallback(PetBuyCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        // Only the message is shown; the code is not used.
        activity.runOnUiThread(new CheckoutErrorTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new CheckoutInfoTask(this, data));
    }
}
