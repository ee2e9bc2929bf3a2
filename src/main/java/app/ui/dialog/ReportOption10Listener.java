package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports an empty string to the callback, then closes the dialog.
 */
public class ReportOption10Listener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public ReportOption10Listener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Same result as EmptyResultListener.
        callback.onResult("");
        dialog.dismiss();
    }
}
