/*
 * Confirming the delete dialog calls deleteMatingFrom on the detail activity. Cancelling the
 * dialog does nothing.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;

import app.ui.dialog.ConfirmDialog;

public class MatingDetailActionListener implements ConfirmDialog.ConfirmListener {

    public final MatingDetailActivity activity;

    public MatingDetailActionListener(MatingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        MatingDetailActivity.deleteMatingFrom(activity);
    }

    @Override
    public void onCancel() {
    }
}
