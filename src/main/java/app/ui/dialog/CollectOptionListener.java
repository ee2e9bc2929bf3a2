/*
 * Passes the fixed result "collect" to the callback and only then dismisses the OptionDialog. Both
 * references are final and set once in the constructor, so the receiver runs while the dialog is
 * still open.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports "collect" to the callback, then closes the dialog.
 */
public class CollectOptionListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public CollectOptionListener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        callback.onResult("collect");
        dialog.dismiss();
    }
}
