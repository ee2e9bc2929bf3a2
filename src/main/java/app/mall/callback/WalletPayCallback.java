/*
 * Receives the checkout screen's payment reply and moves each outcome to its own UI-thread task,
 * PayErrorTask with the message or PayResultTask with the raw body.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.MallCheckoutActivity;

import app.api.ResultCallback;

/**
 * @功能 结算页请求回调
 *
 */
public class WalletPayCallback implements ResultCallback<String> {

    /**
     * Checkout screen that both tasks reach through this field.
     */
    public final MallCheckoutActivity activity;

    public WalletPayCallback(MallCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        // A failure here posts PayErrorTask on the UI thread, because the toast and view updates
        // must run there.
        activity.runOnUiThread(new PayErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        // The result string is handed to PayResultTask unparsed, on the UI thread.
        activity.runOnUiThread(new PayResultTask(this, result));
    }
}
