/*
 * Shows the message from a failed order-creation request and hides the checkout screen's loading
 * indicator, on the UI thread.
 */
package app.pet.actions;

import app.util.UiUtil;

public class OrderErrorTask implements Runnable {

    public final OrderRequestCallback owner;
    public final String message;

    public OrderErrorTask(OrderRequestCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
