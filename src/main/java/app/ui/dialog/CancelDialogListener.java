/*
 * Tap handler that only dismisses the given OptionDialog and sends no result to any callback.
 */
package app.ui.dialog;

import android.view.View;

public class CancelDialogListener implements View.OnClickListener {
    public final OptionDialog dialog;

    public CancelDialogListener(OptionDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
