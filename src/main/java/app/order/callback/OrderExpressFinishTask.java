package app.order.callback;

import app.util.UiUtil;

/**
 * Closes the progress dialog after a failed express request and shows the failure message.
 */
public class OrderExpressFinishTask implements Runnable {

    public final OrderExpressCallback owner;
    public final String message;

    public OrderExpressFinishTask(OrderExpressCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
        UiUtil.showToast(owner.activity.context, message);
    }
}
