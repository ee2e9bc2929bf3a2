package app.ui.dialog;

import android.view.View;

/**
 * Closes the dialog and reports nothing to any callback.
 */
public class CancelDialogListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public CancelDialogListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
