/*
 * Receives the result of the Alipay order-info request and moves it onto the UI thread: a failure
 * goes to AlipayErrorTask, and a success hands the order string to AlipayStartTask.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;

import app.api.ResultCallback;

public class AlipayRequestCallback implements ResultCallback<String> {

    public final PetBuyCheckoutActivity activity;

    public AlipayRequestCallback(PetBuyCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        // The code argument is dropped; only the message reaches the user.
        activity.runOnUiThread(new AlipayErrorTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new AlipayStartTask(this, data));
    }
}
