/*
 * Dismisses the mall category dialog on click; the dialog wires this to its close icon.
 */
package app.ui.dialog;

import android.view.View;

public class CloseDialogClick implements View.OnClickListener {

    public final MallCategoryDialog dialog;

    public CloseDialogClick(MallCategoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
