/*
 * Relays the outcome of the recharge-order request to the UI thread. A failure message is wrapped
 * in RechargeOrderFailure and a response body in RechargeOrderResponse, and both reach the
 * activity through this callback's field.
 */
package app.member;

import com.dravodor.mobile.activity.member.RechargeActivity;

import app.api.ResultCallback;

public class RechargeOrderCallback implements ResultCallback<String> {

    public final RechargeActivity activity;

    public RechargeOrderCallback(RechargeActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new RechargeOrderFailure(this, emsg));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new RechargeOrderResponse(this, body));
    }
}
