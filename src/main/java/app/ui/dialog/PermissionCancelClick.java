/*
 * Dismisses the hint dialog first, then calls onCancel if a listener was given; with a null
 * listener the click only closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

public class PermissionCancelClick implements View.OnClickListener {

    public final PermissionHintDialog hintDialog;

    public PermissionCancelClick(PermissionHintDialog hintDialog) {
        this.hintDialog = hintDialog;
    }

    @Override
    public void onClick(View view) {
        hintDialog.dismiss();
        if (PermissionHintDialog.getListener(hintDialog) != null) {
            PermissionHintDialog.getListener(hintDialog).onCancel();
        }
    }
}
