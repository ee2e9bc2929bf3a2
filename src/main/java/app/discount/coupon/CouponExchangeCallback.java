/*
 * Receives the result of a coupon exchange request and moves it onto the UI thread with
 * runOnUiThread: a failure becomes a CouponExchangeFailureTask holding only the error message, and
 * a success becomes a CouponExchangeResponseTask holding the raw response.
 */
package app.discount.coupon;

import com.dravodor.mobile.activity.discount.RewardPointUseActivity;

import app.api.ResultCallback;

/**
 * 优惠券兑换回调。
 */
public class CouponExchangeCallback implements ResultCallback<String> {

    public final RewardPointUseActivity activity;

    public CouponExchangeCallback(RewardPointUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new CouponExchangeFailureTask(this, errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new CouponExchangeResponseTask(this, response));
    }
}
