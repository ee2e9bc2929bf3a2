/*
 * Confirm listener for leaving the create-consult screen: confirming finishes the activity, and
 * cancelling does nothing.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultCreateActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * 退出确认
 */
public class ConsultCreateDialogListener implements ConfirmDialog.ConfirmListener {
    public final ConsultCreateActivity activity;

    public ConsultCreateDialogListener(ConsultCreateActivity activity) {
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
