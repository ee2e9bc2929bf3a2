/*
 * Confirm dialog listener for the refund screen. Confirming calls OrderRefundActivity.submit, and
 * cancel does nothing.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderRefundActivity;

import app.ui.dialog.ConfirmDialog;

public class OrderRefundConfirmListener implements ConfirmDialog.ConfirmListener {
    public final OrderRefundActivity activity;

    public OrderRefundConfirmListener(OrderRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        OrderRefundActivity.submit(activity);
    }

    @Override
    public void onCancel() {

    }
}
