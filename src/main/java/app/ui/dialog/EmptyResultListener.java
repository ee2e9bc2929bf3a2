/*
 * Click handler that hands the empty string to the callback before dismissing the OptionDialog.
 * Both fields are fixed at construction and must be non-null when a click arrives.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports an empty string to the callback, then closes the dialog.
 */
public class EmptyResultListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public EmptyResultListener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Receivers cannot tell this result apart from other empty results.
        callback.onResult("");
        dialog.dismiss();
    }
}
