/*
 * Shows the failure message of the checkout preview request and hides the loading indicator on the
 * checkout screen.
 */
package app.service.booking;

import app.util.UiUtil;

public class CheckoutErrorTask implements Runnable {
    public final CheckoutCallback owner;
    public final String message;

    public CheckoutErrorTask(CheckoutCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
