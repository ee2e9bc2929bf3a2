/*
 * Tap handler that only dismisses the given OptionDialog; it notifies no listener and passes no
 * result.
 */
package app.ui.dialog;

import android.view.View;

public class DismissDialogListener implements View.OnClickListener {
    public final OptionDialog dialog;

    public DismissDialogListener(OptionDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
