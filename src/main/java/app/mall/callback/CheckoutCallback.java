/*
 * Delivers the pre-checkout data request result to the UI thread of MallCheckoutActivity. The
 * response body goes to CheckoutDataLoadTask, and a failure message goes to CheckoutLoadErrorTask.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.MallCheckoutActivity;

import app.api.ResultCallback;

public class CheckoutCallback implements ResultCallback<String> {

    public final MallCheckoutActivity activity;

    public CheckoutCallback(MallCheckoutActivity act) { activity = act; }

    @Override
    public void onFailure(String code, String msg) {
        activity.runOnUiThread(new CheckoutLoadErrorTask(this, msg));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new CheckoutDataLoadTask(this, result));
    }
}
