/*
 * Listener for the confirm dialog on the order detail screen; only a confirm reaches
 * OrderDetailActivity.finishFoster, so a cancel sends no request.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * Confirm dialog listener: confirming requests the foster finish for the order; cancelling does
 * nothing.
 */
public class OrderFosterFinishListener implements ConfirmDialog.ConfirmListener {

    public final OrderDetailActivity activity;

    public OrderFosterFinishListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        OrderDetailActivity.finishFoster(activity);
    }

    @Override
    public void onCancel() {
    }
}
