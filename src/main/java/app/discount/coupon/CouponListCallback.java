/*
 * Receives the result of the coupon list request and hands it to the UI thread via runOnUiThread:
 * CouponListFailureTask gets the error message, with errorCode dropped, and CouponListResponseTask
 * gets the raw response.
 */
package app.discount.coupon;

import com.dravodor.mobile.activity.discount.CouponListActivity;

import app.api.ResultCallback;

/**
 * 优惠券列表回调
 */
public class CouponListCallback implements ResultCallback<String> {

    public final CouponListActivity activity;

    public CouponListCallback(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new CouponListFailureTask(this, errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new CouponListResponseTask(this, response));
    }
}
