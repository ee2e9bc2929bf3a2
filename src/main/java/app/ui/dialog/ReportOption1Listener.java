/*
 * Report-reason tap handler: it sends the fixed Chinese text for pornographic content to the
 * ResultCallback, then dismisses the OptionDialog.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

public class ReportOption1Listener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public ReportOption1Listener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        callback.onResult("色情淫秽");
        dialog.dismiss();
    }
}
