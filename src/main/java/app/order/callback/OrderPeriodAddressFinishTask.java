/*
 * Runnable posted on failure that reaches the activity through its callback holder and ends the
 * loading indicator.
 */
package app.order.callback;

/**
 * Shared by failure paths to end the loading state.
 */
public class OrderPeriodAddressFinishTask implements Runnable {
    public final OrderPeriodAddressCallback holder;

    public OrderPeriodAddressFinishTask(OrderPeriodAddressCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.hideLoading();
    }
}
