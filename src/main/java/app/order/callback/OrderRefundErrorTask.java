/*
 * Handles a failed refund detail request: it shows the message, hides loading and closes the
 * refund screen.
 */
package app.order.callback;

import app.util.UiUtil;

public class OrderRefundErrorTask implements Runnable {
    public final OrderRefundRequestCallback holder;
    public final String message;

    public OrderRefundErrorTask(OrderRefundRequestCallback holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(holder.activity.context, message);
        holder.activity.hideLoading();
        // The screen is closed because it cannot work without the refund details, unlike the
        // submit error path, which stays open.
        holder.activity.finish();
    }
}
