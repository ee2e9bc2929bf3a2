/*
 * Shows the failure message of an order action request as a toast on the detail activity's
 * context, on the UI thread.
 */
package app.order.callback;

import app.util.UiUtil;

public class OrderActionErrorTask implements Runnable {

    public final OrderActionCallback owner;
    public final String message;

    public OrderActionErrorTask(OrderActionCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
