/*
 * Receives the result of the reward point page request and hands it to the UI thread with
 * runOnUiThread, passing the error message to RewardPointListFailureTask and the raw response to
 * RewardPointListResponseTask.
 */
package app.discount.coupon;

import com.dravodor.mobile.activity.discount.RewardPointUseActivity;

import app.api.ResultCallback;

public class RewardPointListCallback implements ResultCallback<String> {

    public final RewardPointUseActivity activity;

    public RewardPointListCallback(RewardPointUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new RewardPointListFailureTask(this, errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new RewardPointListResponseTask(this, response));
    }
}
