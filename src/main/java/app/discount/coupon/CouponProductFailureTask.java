/*
 * Handles a failed product list request on the UI thread, reporting the error message and
 * finishing the pull-to-refresh so the scroll view leaves its loading state; products already
 * loaded are kept.
 */
package app.discount.coupon;

import app.util.UiUtil;

public class CouponProductFailureTask implements Runnable {

    public final CouponProductCallback callback;
    public final String message;

    public CouponProductFailureTask(CouponProductCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // The toast is shown before onRefreshComplete() stops the loading indicator.
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
