/*
 * Passes the checkout request's result to the activity's UI thread through runOnUiThread. A
 * failure goes to CheckoutErrorTask with its message, and a success goes to CheckoutAddressTask
 * with the raw body.
 */
package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateCheckoutActivity;

import app.api.ResultCallback;

public class CheckoutCallback implements ResultCallback<String> {

    public final DonateCheckoutActivity activity;

    public CheckoutCallback(DonateCheckoutActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new CheckoutErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new CheckoutAddressTask(this, result));
    }
}
