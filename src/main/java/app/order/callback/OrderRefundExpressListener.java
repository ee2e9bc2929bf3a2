/*
 * Edit-dialog listener for the refund screen. Submitted text replaces the activity's expressText,
 * and onOk does nothing.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderRefundActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Writes the submitted dialog text into expressText.
 */
public class OrderRefundExpressListener implements EditTextDialog.EditListener {
    public final OrderRefundActivity activity;

    public OrderRefundExpressListener(OrderRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String text) {
        // Text goes in as given, with no trimming or empty check, so an empty submit clears the
        // field.
        activity.expressText.setText(text);
    }

    @Override
    public void onOk() {

    }
}
