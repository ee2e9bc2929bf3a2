/*
 * Runs on the UI thread when the reward point page request fails, showing the error message and
 * finishing the pending pull-to-refresh; the activity's coupons and balance are left as they were.
 */
package app.discount.coupon;

import app.util.UiUtil;

public class RewardPointListFailureTask implements Runnable {

    public final RewardPointListCallback callback;
    public final String message;

    public RewardPointListFailureTask(RewardPointListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // The toast comes first, then onRefreshComplete() stops the indicator.
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
