/*
 * Report-reason tap handler: it passes the fixed Chinese word for "other" to the ResultCallback as
 * the result, then dismisses the OptionDialog.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

public class ReportOption6Listener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public ReportOption6Listener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        callback.onResult("其他");
        dialog.dismiss();
    }
}
