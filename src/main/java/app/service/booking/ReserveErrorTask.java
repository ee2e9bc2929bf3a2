/*
 * Shows the WeChat prepayment failure message and hides the checkout screen's loading indicator.
 */
package app.service.booking;

import app.util.UiUtil;

public class ReserveErrorTask implements Runnable {
    public final ReserveCallback owner;
    public final String message;

    public ReserveErrorTask(ReserveCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
