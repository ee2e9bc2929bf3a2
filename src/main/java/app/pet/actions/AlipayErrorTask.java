/*
 * Runs on the UI thread after the Alipay order-info request fails: it shows the message as a toast
 * and hides the checkout screen's loading indicator.
 */
package app.pet.actions;

import app.util.UiUtil;

public class AlipayErrorTask implements Runnable {

    public final AlipayRequestCallback owner;
    public final String message;

    public AlipayErrorTask(AlipayRequestCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
