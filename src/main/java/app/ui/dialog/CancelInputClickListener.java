/*
 * Tap handler for EditTextDialog that calls onOk on the dialog's listener without reading the
 * input, then dismisses.
 */
package app.ui.dialog;

import android.view.View;

public class CancelInputClickListener implements View.OnClickListener {
    public final EditTextDialog dialog;

    public CancelInputClickListener(EditTextDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.listener.onOk();

        dialog.dismiss();
    }
}
