/*
 * Relays the outcome of the recharge request to the UI thread. A failure message goes to
 * RechargeFailure and a response body to RechargeResponse, each holding this callback to reach the
 * activity.
 */
package app.member;

import com.dravodor.mobile.activity.member.RechargeActivity;

import app.api.ResultCallback;

public class RechargeCallback implements ResultCallback<String> {

    public final RechargeActivity activity;

    public RechargeCallback(RechargeActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new RechargeFailure(this, emsg));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new RechargeResponse(this, body));
    }
}
