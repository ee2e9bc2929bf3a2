/*
 * Reports the code "1" through the callback, then dismisses the OptionDialog. Alongside
 * TakeTypeSelfListener ("2") and TakeTypeShopListener ("0"), it forms one set of three distinct
 * codes.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports the code "1" to the callback, then closes the dialog.
 */
public class TakeTypeDeliverListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public TakeTypeDeliverListener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Receivers must match this code string.
        callback.onResult("1");
        dialog.dismiss();
    }
}
