/*
 * Confirm listener for the dialog that ends the consult: confirming calls
 * ConsultDetailActivity.requestFinish on the held activity, and cancelling does nothing.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultDetailActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * 结束对话框
 */
public class ConsultDetailDialogListener implements ConfirmDialog.ConfirmListener {
    public final ConsultDetailActivity activity;

    public ConsultDetailDialogListener(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ConsultDetailActivity.requestFinish(activity);
    }

    @Override
    public void onCancel() {

    }
}
