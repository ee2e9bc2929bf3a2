/*
 * Relays the withdrawal list request to FosterMyWdListActivity's UI thread. Failures go to
 * WithdrawListErrorTask. Successes go to WithdrawListTask after the raw response is logged at
 * error level under the tag profile.
 */
package app.foster.task;

import android.util.Log;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterMyWdListActivity;

public class WithdrawListCallback implements ResultCallback<String> {
    public final FosterMyWdListActivity activity;

    public WithdrawListCallback(FosterMyWdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new WithdrawListErrorTask(this, emsg));
    }

    @Override
    public void onSuccess(String data) {
        Log.e("profile", "data = " + data);
        activity.runOnUiThread(new WithdrawListTask(this, data));
    }
}
