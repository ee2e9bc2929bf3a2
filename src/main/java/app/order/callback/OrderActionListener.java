package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * Confirms receipt for the schedule with the given id (0 for the whole order).
 */
public class OrderActionListener implements ConfirmDialog.ConfirmListener {
    public final OrderDetailActivity activity;
    /**
     * The schedule id is fixed when the dialog is created.
     */
    public final int scheduleId;

    public OrderActionListener(OrderDetailActivity activity, int scheduleId) {
        this.activity = activity;
        this.scheduleId = scheduleId;
    }

    @Override
    public void onConfirm() {
        OrderDetailActivity.receive(activity, scheduleId);
    }

    @Override
    public void onCancel() {
    }
}
