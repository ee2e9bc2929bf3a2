/*
 * Confirm dialog listener that deletes the order through OrderDetailActivity.deleteOrder when
 * confirmed. Cancel does nothing.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.ui.dialog.ConfirmDialog;

public class OrderDeleteListener implements ConfirmDialog.ConfirmListener {
    public final OrderDetailActivity activity;

    public OrderDeleteListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        OrderDetailActivity.deleteOrder(activity);
    }

    @Override
    public void onCancel() {
    }
}
