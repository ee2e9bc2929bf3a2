/*
 * Sends the code "0" through the callback, then dismisses the OptionDialog. "0" is the one code in
 * the TakeType set that is neither "1" nor "2".
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports the code "0" to the callback, then closes the dialog.
 */
public class TakeTypeShopListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public TakeTypeShopListener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Receivers must match this code string.
        callback.onResult("0");
        dialog.dismiss();
    }
}
