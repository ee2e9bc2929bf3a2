/*
 * Receives the outcome of the request whose success body becomes the Alipay order string, and
 * moves it onto the UI thread: failures go to AlipayFailure, successes to AlipayLaunchTask, each
 * holding this callback to reach the activity.
 */
package app.member;

import com.dravodor.mobile.activity.member.RechargeActivity;

import app.api.ResultCallback;

public class AlipayCallback implements ResultCallback<String> {

    public final RechargeActivity activity;

    public AlipayCallback(RechargeActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new AlipayFailure(this, emsg));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new AlipayLaunchTask(this, body));
    }
}
