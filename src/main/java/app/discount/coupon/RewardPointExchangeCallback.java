/*
 * Receives the result of a reward point exchange request and moves it onto the UI thread with
 * runOnUiThread: the error message goes to RewardPointExchangeFailureTask and the raw response to
 * RewardPointExchangeResponseTask.
 */
package app.discount.coupon;

import com.dravodor.mobile.activity.discount.RewardPointUseActivity;

import app.api.ResultCallback;

/**
 * 兑换请求回调。
 */
public class RewardPointExchangeCallback implements ResultCallback<String> {

    public final RewardPointUseActivity activity;

    public RewardPointExchangeCallback(RewardPointUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new RewardPointExchangeFailureTask(this, errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new RewardPointExchangeResponseTask(this, response));
    }
}
