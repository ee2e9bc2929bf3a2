package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports "report" to the callback, then closes the dialog.
 */
public class ReportOptionListener2 implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public ReportOptionListener2(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        callback.onResult("report");
        dialog.dismiss();
    }
}
