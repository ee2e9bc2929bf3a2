package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports "delete" to the callback, then closes the dialog.
 */
public class DeleteOption3Listener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public DeleteOption3Listener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        callback.onResult("delete");
        dialog.dismiss();
    }
}
