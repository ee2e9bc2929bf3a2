/*
 * Moves the outcome of the request whose success closes the recharge screen onto the UI thread. A
 * failure message goes to RechargeSuccessFailure and a response body to RechargeSuccessResponse,
 * each holding this callback.
 */
package app.member;

import com.dravodor.mobile.activity.member.RechargeActivity;

import app.api.ResultCallback;

public class RechargeSuccessCallback implements ResultCallback<String> {

    public final RechargeActivity activity;

    public RechargeSuccessCallback(RechargeActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new RechargeSuccessFailure(this, emsg));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new RechargeSuccessResponse(this, body));
    }
}
