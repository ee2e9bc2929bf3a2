package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports "share" to the callback, then closes the dialog.
 */
public class ShareDialogListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public ShareDialogListener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        callback.onResult("share");
        dialog.dismiss();
    }
}
