/*
 * Receives the reply to the checkout preview request and moves it onto the UI thread. A failure
 * goes to CheckoutErrorTask and the success text goes to CheckoutInfoParseTask.
 */
package app.service.booking;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.ServiceCheckoutActivity;

/**
 * 确定订单
 */
public class CheckoutCallback implements ResultCallback<String> {

    public final ServiceCheckoutActivity activity;

    public CheckoutCallback(ServiceCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorDescription) {
        activity.runOnUiThread(new CheckoutErrorTask(this, errorDescription));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new CheckoutInfoParseTask(this, json));
    }
}
