/*
 * Receives the reply for an order that needs no payment and moves it onto the UI thread. A failure
 * goes to FreeOrderErrorTask and the success text goes to FreeOrderSuccessTask.
 */
package app.service.booking;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.ServiceCheckoutActivity;

/**
 * 无需支付时的成功
 */
public class FreeOrderCallback implements ResultCallback<String> {

    public final ServiceCheckoutActivity activity;

    public FreeOrderCallback(ServiceCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorDescription) {
        activity.runOnUiThread(new FreeOrderErrorTask(this, errorDescription));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new FreeOrderSuccessTask(this, json));
    }
}
