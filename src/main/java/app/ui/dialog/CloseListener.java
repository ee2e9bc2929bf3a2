/*
 * Click listener that only dismisses the SelectDialog it holds, reporting no result to anyone.
 */
package app.ui.dialog;

import android.view.View;

/**
 * Close button of the category dialog: closes it without a selection.
 */
public class CloseListener implements View.OnClickListener {

    public final SelectDialog dialog;

    public CloseListener(SelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
