/*
 * Receives the reply to the request that prepares an Alipay payment and moves it onto the UI
 * thread. A failure becomes AlipayErrorTask. On success the returned string goes to
 * AlipayStartTask as the order string for the SDK.
 */
package app.service.booking;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.ServiceCheckoutActivity;

/**
 * 支付宝支付
 */
public class AlipayCallback implements ResultCallback<String> {

    public final ServiceCheckoutActivity activity;

    public AlipayCallback(ServiceCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorDescription) {
        activity.runOnUiThread(new AlipayErrorTask(this, errorDescription));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new AlipayStartTask(this, json));
    }
}
