package app.order.callback;

/**
 * Closes the progress dialog after a failed express request, with no message.
 */
public class OrderExpressFinishTask implements Runnable {

    public final OrderExpressCallback owner;

    public OrderExpressFinishTask(OrderExpressCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
    }
}
