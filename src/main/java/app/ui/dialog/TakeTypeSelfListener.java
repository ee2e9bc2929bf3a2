/*
 * Click handler for one OptionDialog choice: it sends "2", the code that separates it from "1" and
 * "0" in the sibling TakeType listeners, then dismisses.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports the code "2" to the callback, then closes the dialog.
 */
public class TakeTypeSelfListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public TakeTypeSelfListener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Receivers must match this code string.
        callback.onResult("2");
        dialog.dismiss();
    }
}
