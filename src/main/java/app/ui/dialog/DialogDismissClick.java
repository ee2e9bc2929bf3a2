/*
 * Dismisses the stored option dialog when clicked; no callback is notified.
 */
package app.ui.dialog;

import android.view.View;

public class DialogDismissClick implements View.OnClickListener {

    public final OptionDialog dialog;

    public DialogDismissClick(OptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
