/*
 * Shows the failure message from AlipayCallback as a toast and hides the checkout screen's loading
 * indicator, which ends this payment attempt.
 */
package app.service.booking;

import app.util.UiUtil;

public class AlipayErrorTask implements Runnable {
    public final AlipayCallback owner;
    public final String message;

    public AlipayErrorTask(AlipayCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
