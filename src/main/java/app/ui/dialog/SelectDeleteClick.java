/*
 * Reports the fixed string delete to the result callback, then dismisses the dialog; the callback
 * runs while the dialog is still open.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

public class SelectDeleteClick implements View.OnClickListener {

    public final ResultCallback listener;
    public final OptionDialog dialog;

    public SelectDeleteClick(ResultCallback listener, OptionDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        listener.onResult("delete");
        dialog.dismiss();
    }
}
