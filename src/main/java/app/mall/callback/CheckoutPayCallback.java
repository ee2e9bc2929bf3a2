/*
 * Receives the result of the checkout request and moves it onto the checkout activity's UI thread.
 * Failures go to CheckoutFailureTask with the server message, and successes go to
 * CheckoutSuccessTask with the raw response.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.MallCheckoutActivity;

import app.api.ResultCallback;

/**
 * @功能 结算请求回调
 *
 */
public class CheckoutPayCallback implements ResultCallback<String> {

    public final MallCheckoutActivity activity;

    public CheckoutPayCallback(MallCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new CheckoutFailureTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new CheckoutSuccessTask(this, result));
    }
}
