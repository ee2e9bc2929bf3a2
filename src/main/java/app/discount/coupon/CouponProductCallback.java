/*
 * Receives the result of the coupon product list request and forwards it to the UI thread with
 * runOnUiThread, wrapping the error message in CouponProductFailureTask and the raw response in
 * CouponProductResponseTask.
 */
package app.discount.coupon;

import com.dravodor.mobile.activity.discount.CouponProductActivity;

import app.api.ResultCallback;

/**
 * 获取优惠券适用商品列表回调。
 */
public class CouponProductCallback implements ResultCallback<String> {

    public final CouponProductActivity activity;

    public CouponProductCallback(CouponProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new CouponProductFailureTask(this, errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new CouponProductResponseTask(this, response));
    }
}
