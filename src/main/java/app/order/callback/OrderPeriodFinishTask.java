package app.order.callback;

import app.util.UiUtil;

/**
 * Closes the progress dialog after a failed period request and shows the failure message.
 */
public class OrderPeriodFinishTask implements Runnable {

    public final OrderPeriodCallback owner;
    public final String message;

    public OrderPeriodFinishTask(OrderPeriodCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
        UiUtil.showToast(owner.activity.context, message);
    }
}
