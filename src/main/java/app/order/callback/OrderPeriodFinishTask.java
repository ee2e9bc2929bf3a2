package app.order.callback;

/**
 * Closes the progress dialog after a failed period request, with no message.
 */
public class OrderPeriodFinishTask implements Runnable {

    public final OrderPeriodCallback owner;

    public OrderPeriodFinishTask(OrderPeriodCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
    }
}
