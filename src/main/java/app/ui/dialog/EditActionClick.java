/*
 * Calls the listener's edit callback and then dismisses the dialog; the listener runs before the
 * dialog closes.
 */
package app.ui.dialog;

import android.view.View;

public class EditActionClick implements View.OnClickListener {

    public final MoreActionDialog dialog;

    public EditActionClick(MoreActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.listener.onEdit();
        dialog.dismiss();
    }
}
