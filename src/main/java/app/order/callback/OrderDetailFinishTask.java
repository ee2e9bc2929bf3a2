package app.order.callback;

/**
 * Shared by failure paths to end the loading state.
 */
public class OrderDetailFinishTask implements Runnable {
    public final OrderPeriodAddressCallback holder;

    public OrderDetailFinishTask(OrderPeriodAddressCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.hideLoading();
    }
}
