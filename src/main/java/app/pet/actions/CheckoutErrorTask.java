/*
 * UI-thread handler for a failed checkout-info request: it shows the message, hides loading and
 * ends any pull-to-refresh on the checkout screen.
 */
package app.pet.actions;

import app.util.UiUtil;

public class CheckoutErrorTask implements Runnable {

    public final CheckoutInfoCallback callback;
    public final String message;

    public CheckoutErrorTask(CheckoutInfoCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.hideLoading();
        // This ends the refresh state, so a failed reload does not leave it running.
        callback.activity.scrollWrap.onRefreshComplete();
    }
}
