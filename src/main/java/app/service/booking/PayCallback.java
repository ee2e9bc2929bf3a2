/*
 * Receives the reply to the wallet payment request and moves it onto the UI thread. A failure goes
 * to PayErrorTask and the success text goes to PaySuccessTask.
 */
package app.service.booking;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.ServiceCheckoutActivity;

/**
 * 钱包支付
 */
public class PayCallback implements ResultCallback<String> {

    public final ServiceCheckoutActivity activity;

    public PayCallback(ServiceCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorDescription) {
        activity.runOnUiThread(new PayErrorTask(this, errorDescription));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new PaySuccessTask(this, json));
    }
}
