/*
 * Receives the reply to the WeChat prepayment request and moves it onto the UI thread. A failure
 * goes to ReserveErrorTask and the success text goes to ReserveSuccessTask.
 */
package app.service.booking;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.ServiceCheckoutActivity;

/**
 * 微信预支付
 */
public class ReserveCallback implements ResultCallback<String> {

    public final ServiceCheckoutActivity activity;

    public ReserveCallback(ServiceCheckoutActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onFailure(String errorCode, String errorDescription) {
        activity.runOnUiThread(new ReserveErrorTask(this, errorDescription));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new ReserveSuccessTask(this, json));
    }
}
