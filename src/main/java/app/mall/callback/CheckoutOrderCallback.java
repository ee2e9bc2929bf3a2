/*
 * Relays the order-submission result to the UI thread of MallCheckoutActivity. The response body
 * goes to CheckoutOrderTask, which starts payment, and a failure message goes to
 * CheckoutOrderErrorTask.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.MallCheckoutActivity;

import app.api.ResultCallback;

public class CheckoutOrderCallback implements ResultCallback<String> {

    public final MallCheckoutActivity activity;

    public CheckoutOrderCallback(MallCheckoutActivity act) { activity = act; }

    @Override
    public void onFailure(String code, String msg) {
        activity.runOnUiThread(new CheckoutOrderErrorTask(this, msg));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new CheckoutOrderTask(this, result));
    }
}
