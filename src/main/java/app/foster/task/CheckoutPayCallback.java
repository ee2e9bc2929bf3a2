package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterCheckoutActivity;

/**
 * On success the response is the order string passed to Alipay; failures go to CheckoutPayFailureTask.
 */
public class CheckoutPayCallback implements ResultCallback<String> {
    public final FosterCheckoutActivity activity;

    public CheckoutPayCallback(FosterCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new CheckoutPayFailureTask(this, emsg));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new AlipayStartTask(this, data));
    }
}
