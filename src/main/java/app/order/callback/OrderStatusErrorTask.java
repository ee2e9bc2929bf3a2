package app.order.callback;

import app.util.UiUtil;

/**
 * Shows a status change failure message on the UI thread.
 */
public class OrderStatusErrorTask implements Runnable {

    public final OrderStatusCallback owner;
    public final String message;

    public OrderStatusErrorTask(OrderStatusCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
