/*
 * Shows the order-creation failure message and hides the loading indicator.
 */
package app.service.booking;

import app.util.UiUtil;

public class OrderErrorTask implements Runnable {
    public final OrderCallback owner;
    public final String message;

    public OrderErrorTask(OrderCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
