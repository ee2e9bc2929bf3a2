package app.ui.dialog;

import android.view.View;

/**
 * Only dismisses; no callback is made.
 */
public class DismissDialogListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public DismissDialogListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
