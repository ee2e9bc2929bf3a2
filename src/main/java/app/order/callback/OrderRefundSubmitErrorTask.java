/*
 * Handles a failed refund submission by hiding loading and showing the message. The screen stays
 * open, so the user can submit again.
 */
package app.order.callback;

import app.util.UiUtil;

public class OrderRefundSubmitErrorTask implements Runnable {
    public final OrderRefundSubmitCallback holder;
    public final String message;

    public OrderRefundSubmitErrorTask(OrderRefundSubmitCallback holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        holder.activity.hideLoading();
        UiUtil.showToast(holder.activity.context, message);
    }
}
