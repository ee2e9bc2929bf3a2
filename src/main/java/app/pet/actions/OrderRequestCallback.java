/*
 * Receives the create-order result and posts it to the checkout screen's UI thread: errors go to
 * OrderErrorTask and the response goes to OrderResultTask.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;

import app.api.ResultCallback;

public class OrderRequestCallback implements ResultCallback<String> {

    public final PetBuyCheckoutActivity activity;

    public OrderRequestCallback(PetBuyCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new OrderErrorTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new OrderResultTask(this, data));
    }
}
