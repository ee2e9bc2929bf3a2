/*
 * Shows the failure message for the no-payment order and hides the checkout screen's loading
 * indicator.
 */
package app.service.booking;

import app.util.UiUtil;

public class FreeOrderErrorTask implements Runnable {
    public final FreeOrderCallback owner;
    public final String message;

    public FreeOrderErrorTask(FreeOrderCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
