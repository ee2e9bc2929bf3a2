/*
 * Confirm-dialog listener tied to an order detail screen. Confirming calls the activity's static
 * pickPeriodDay, and cancelling leaves everything as it is.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * Confirming goes on to the period-day dialog instead of cancelling at once.
 */
public class OrderPeriodChangeListener implements ConfirmDialog.ConfirmListener {
    public final OrderDetailActivity activity;

    public OrderPeriodChangeListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The activity is passed in because pickPeriodDay is a static helper.
        OrderDetailActivity.pickPeriodDay(activity);
    }

    @Override
    public void onCancel() {
    }
}
