/*
 * Receives the result of the Alipay order request and hands both outcomes to the checkout
 * activity's UI thread. A failure message goes to AlipayFailureTask, and a returned order string
 * goes to AlipayLaunchTask.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.MallCheckoutActivity;

import app.api.ResultCallback;

/**
 * @功能 拉取支付宝订单
 *
 */
public class AlipayCallback implements ResultCallback<String> {

    public final MallCheckoutActivity activity;

    public AlipayCallback(MallCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new AlipayFailureTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new AlipayLaunchTask(this, result));
    }
}
