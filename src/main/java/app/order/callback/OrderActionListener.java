package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * Confirms receipt for the item at the given index.
 */
public class OrderActionListener implements ConfirmDialog.ConfirmListener {
    public final OrderDetailActivity activity;
    /**
     * The index is fixed when the dialog is created.
     */
    public final int index;

    public OrderActionListener(OrderDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onConfirm() {
        OrderDetailActivity.receive(activity, index);
    }

    @Override
    public void onCancel() {
    }
}
