/*
 * OK-button handler for ConfirmDialog: it calls the listener's onConfirm, then dismisses the
 * dialog.
 */
package app.ui.dialog;

import android.view.View;

public class ConfirmOkClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmOkClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.listener.onConfirm();

        dialog.dismiss();
    }
}
