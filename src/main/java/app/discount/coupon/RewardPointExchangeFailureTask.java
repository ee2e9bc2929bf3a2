/*
 * Runs on the UI thread after a failed reward point exchange, showing the error message as a toast
 * and then hiding the activity's loading indicator.
 */
package app.discount.coupon;

import app.util.UiUtil;

public class RewardPointExchangeFailureTask implements Runnable {

    public final RewardPointExchangeCallback callback;
    public final String message;

    public RewardPointExchangeFailureTask(RewardPointExchangeCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.hideLoading();
    }
}
