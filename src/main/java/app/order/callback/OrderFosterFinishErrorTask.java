/*
 * UI-thread task that toasts the failure message from OrderFosterFinishCallback, leaving the order
 * buttons and state as they were.
 */
package app.order.callback;

import app.util.UiUtil;

/**
 * Shows a status change failure message on the UI thread.
 */
public class OrderFosterFinishErrorTask implements Runnable {

    public final OrderFosterFinishCallback owner;
    public final String message;

    public OrderFosterFinishErrorTask(OrderFosterFinishCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // No retry or refresh follows the toast.
        UiUtil.showToast(owner.activity.context, message);
    }
}
