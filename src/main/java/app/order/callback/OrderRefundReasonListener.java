/*
 * Text dialog listener for the refund screen. A submitted reason replaces reasonText, and onOk
 * does nothing.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderRefundActivity;

import app.ui.dialog.EditTextDialog;

public class OrderRefundReasonListener implements EditTextDialog.EditListener {
    public final OrderRefundActivity activity;

    public OrderRefundReasonListener(OrderRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String text) {
        activity.reasonText.setText(text);
    }

    @Override
    public void onOk() {

    }
}
