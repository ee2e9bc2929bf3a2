/*
 * Listener for the delete confirmation opened by ConsultDetailMenuListener. Confirming sends the
 * delete request for that listener's activity; cancelling does nothing.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultDetailActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * 删除监听
 */
public class ConsultDetailDeleteConfirmListener implements ConfirmDialog.ConfirmListener {
    public final ConsultDetailMenuListener owner;

    public ConsultDetailDeleteConfirmListener(ConsultDetailMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        ConsultDetailActivity.requestDelete(owner.activity);
    }

    @Override
    public void onCancel() {

    }
}
