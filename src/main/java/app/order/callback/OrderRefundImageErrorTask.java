/*
 * Handles a failed image token request on the refund screen by hiding loading and showing the
 * message.
 */
package app.order.callback;

import app.util.UiUtil;

public class OrderRefundImageErrorTask implements Runnable {
    public final OrderRefundImageRequest holder;
    public final String message;

    public OrderRefundImageErrorTask(OrderRefundImageRequest holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        holder.activity.hideLoading();
        UiUtil.showToast(holder.activity.context, message);
    }
}
