/*
 * Relays the withdraw screen's account request to FosterMyWithdrawActivity's UI thread. Failures
 * go to WithdrawAccountErrorTask with the message, and successes go to WithdrawAccountTask with
 * the raw response; ecode is unused.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterMyWithdrawActivity;

public class WithdrawRequestCallback implements ResultCallback<String> {
    public final FosterMyWithdrawActivity activity;

    public WithdrawRequestCallback(FosterMyWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new WithdrawAccountErrorTask(this, emsg));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new WithdrawAccountTask(this, data));
    }
}
