/*
 * Callback for the payment request on the checkout screen; both outcomes move to the UI thread, a
 * failure to PayErrorTask and a success to CheckoutPaySuccessTask.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;

import app.api.ResultCallback;

public class PayRequestCallback implements ResultCallback<String> {

    public final PetBuyCheckoutActivity activity;

    public PayRequestCallback(PetBuyCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PayErrorTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new CheckoutPaySuccessTask(this, data));
    }
}
