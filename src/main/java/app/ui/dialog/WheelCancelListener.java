/*
 * Cancel handler for RoomSelectDialog: it calls the listener's onCancel without reading the wheel
 * indexes, then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

class WheelCancelListener implements View.OnClickListener {
    private final RoomSelectDialog wheelDialog;

    public WheelCancelListener(RoomSelectDialog wheelDialog) {
        this.wheelDialog = wheelDialog;
    }

    public void onClick(View v) {
        wheelDialog.listener.onCancel();
        wheelDialog.dismiss();
    }
}
