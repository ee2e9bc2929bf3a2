/*
 * Confirm listener for leaving the reply screen: confirming finishes ConsultReplyActivity without
 * submitting anything, and cancelling does nothing.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultReplyActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * 对话框监听
 */
public class ConsultReplyDialogListener implements ConfirmDialog.ConfirmListener {
    public final ConsultReplyActivity activity;

    public ConsultReplyDialogListener(ConsultReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {

    }
}
