/*
 * UI-thread handler for a failed payment request: it shows the message as a toast and hides the
 * checkout screen's loading indicator.
 */
package app.pet.actions;

import app.util.UiUtil;

public class PayErrorTask implements Runnable {

    public final PayRequestCallback owner;
    public final String message;

    public PayErrorTask(PayRequestCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
