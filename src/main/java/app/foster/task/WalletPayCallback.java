/*
 * Receives the checkout payment result off the UI thread and hands it to the matching task through
 * runOnUiThread. A failure carries only its message, and a success carries the raw response
 * string.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterCheckoutActivity;

/**
 * Posts checkout results to the UI thread, because the tasks touch views and toasts.
 */
public class WalletPayCallback implements ResultCallback<String> {
    public final FosterCheckoutActivity activity;

    public WalletPayCallback(FosterCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new WalletPayFailureTask(this, emsg));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new WalletPaySuccessTask(this, data));
    }
}
