package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports the first option ("1") to the callback, then closes the dialog.
 */
public class OneOptionListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public OneOptionListener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        callback.onResult("1");
        dialog.dismiss();
    }
}
