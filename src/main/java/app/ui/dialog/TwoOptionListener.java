package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports the second option ("2") to the callback, then closes the dialog.
 */
public class TwoOptionListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public TwoOptionListener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        callback.onResult("2");
        dialog.dismiss();
    }
}
