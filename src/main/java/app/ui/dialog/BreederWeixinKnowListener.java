/*
 * Click listener for an option dialog entry that sends an empty result through the generic
 * callback.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports an empty string to the callback, then closes the dialog.
 */
public class BreederWeixinKnowListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public BreederWeixinKnowListener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Same result as EmptyResultListener.
        callback.onResult("");
        // The callback runs before dismiss, so the dialog is still open during onResult.
        dialog.dismiss();
    }
}
