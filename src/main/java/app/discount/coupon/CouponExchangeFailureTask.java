/*
 * Runs on the UI thread after a failed coupon exchange, showing the error message as a toast and
 * then hiding the activity's loading indicator.
 */
package app.discount.coupon;

import app.util.UiUtil;

public class CouponExchangeFailureTask implements Runnable {

    public final CouponExchangeCallback callback;
    public final String message;

    public CouponExchangeFailureTask(CouponExchangeCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.hideLoading();
    }
}
