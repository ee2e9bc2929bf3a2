/*
 * Callback for the foster pay-check request on the checkout screen. emsg goes to PayErrorTask and
 * the raw data to PaySuccessTask, each run through runOnUiThread so view changes happen on the
 * main thread.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterCheckoutActivity;

/**
 * Posts payment confirmation results to the UI thread.
 */
public class PayCheckCallback implements ResultCallback<String> {
    public final FosterCheckoutActivity activity;

    public PayCheckCallback(FosterCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new PayErrorTask(this, emsg));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new PaySuccessTask(this, data));
    }
}
