/*
 * Sends the string "rec" through the callback, then dismisses the OptionDialog. Both final fields
 * are set once, and the callback always runs before the close.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports "rec" (recommend) to the callback, then closes the dialog.
 */
public class RecOptionListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public RecOptionListener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        callback.onResult("rec");
        dialog.dismiss();
    }
}
