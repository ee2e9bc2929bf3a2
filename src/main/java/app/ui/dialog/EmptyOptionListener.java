package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

/**
 * Reports an empty result to the callback, then closes the dialog.
 */
public class EmptyOptionListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public EmptyOptionListener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        callback.onResult("");
        dialog.dismiss();
    }
}
