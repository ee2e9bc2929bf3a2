/*
 * Click listener for an option dialog entry that reports the fixed string "black" through the
 * generic callback.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports "black" (blacklist) to the callback, then closes the dialog.
 */
public class BlackOptionListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public BlackOptionListener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        callback.onResult("black");
        // Dismissal comes after the callback, so the dialog is still showing while onResult runs.
        dialog.dismiss();
    }
}
