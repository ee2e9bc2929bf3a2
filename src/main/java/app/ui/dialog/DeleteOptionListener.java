/*
 * Click handler for one OptionDialog choice: it sends "delete" through the callback first and
 * dismisses the dialog second. A null callback or dialog would throw on the first click.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports "delete" to the callback, then closes the dialog.
 */
public class DeleteOptionListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public DeleteOptionListener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Receivers must match this exact string.
        callback.onResult("delete");
        dialog.dismiss();
    }
}
