/*
 * Receives the result of the purchase request and moves it onto the checkout activity's UI thread.
 * Failures go to PayFailureTask, and successes go to PaySuccessTask, which parses the response.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.MallCheckoutActivity;

import app.api.ResultCallback;

/**
 * @功能 购买请求
 *
 */
public class PayCallback implements ResultCallback<String> {

    public final MallCheckoutActivity activity;

    public PayCallback(MallCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PayFailureTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new PaySuccessTask(this, result));
    }
}
