/*
 * Calls the listener's delete callback first and only then dismisses the dialog, so the listener
 * still sees it open.
 */
package app.ui.dialog;

import android.view.View;

public class DeleteActionClick implements View.OnClickListener {

    public final MoreActionDialog dialog;

    public DeleteActionClick(MoreActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.listener.onDelete();
        dialog.dismiss();
    }
}
