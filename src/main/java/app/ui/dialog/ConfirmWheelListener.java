/*
 * Confirm handler for RoomSelectDialog: it sends the firstItems label at firstIndex to the
 * listener, so index 2 sends 2厅, then dismisses.
 */
package app.ui.dialog;

import android.view.View;

class ConfirmWheelListener implements View.OnClickListener {
    private final RoomSelectDialog wheelDialog;

    public ConfirmWheelListener(RoomSelectDialog wheelDialog) {
        this.wheelDialog = wheelDialog;
    }

    public void onClick(View v) {
        wheelDialog.listener.onConfirm(wheelDialog.firstItems.get(wheelDialog.firstIndex));
        wheelDialog.dismiss();
    }
}
