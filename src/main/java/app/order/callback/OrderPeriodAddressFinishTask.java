package app.order.callback;

import app.util.UiUtil;

/**
 * Shared by failure paths to end the loading state and show the failure message.
 */
public class OrderPeriodAddressFinishTask implements Runnable {
    public final OrderPeriodAddressCallback holder;
    public final String message;

    public OrderPeriodAddressFinishTask(OrderPeriodAddressCallback holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        holder.activity.hideLoading();
        UiUtil.showToast(holder.activity.context, message);
    }
}
