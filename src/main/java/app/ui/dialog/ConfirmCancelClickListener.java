/*
 * Cancel-button handler for ConfirmDialog: it calls the listener's onCancel while the dialog is
 * still showing, then dismisses it.
 */
package app.ui.dialog;

import android.view.View;

public class ConfirmCancelClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmCancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.listener.onCancel();

        dialog.dismiss();
    }
}
