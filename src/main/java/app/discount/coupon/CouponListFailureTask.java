/*
 * Runs on the UI thread when the coupon list request fails, reporting the error message to the
 * user and finishing the activity's pending pull-to-refresh; the coupons already shown are left
 * untouched.
 */
package app.discount.coupon;

import app.util.UiUtil;

public class CouponListFailureTask implements Runnable {

    public final CouponListCallback callback;
    public final String message;

    public CouponListFailureTask(CouponListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // The toast comes first, then onRefreshComplete() ends the refresh.
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
