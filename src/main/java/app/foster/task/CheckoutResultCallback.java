/*
 * Relays a checkout request's outcome to FosterCheckoutActivity's UI thread. A failure's message
 * goes to CheckoutErrorTask, and a success's response body goes to CheckoutResponseTask; the error
 * code is not used.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterCheckoutActivity;

public class CheckoutResultCallback implements ResultCallback<String> {
    public final FosterCheckoutActivity activity;

    public CheckoutResultCallback(FosterCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new CheckoutErrorTask(this, emsg));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new CheckoutResponseTask(this, data));
    }
}
