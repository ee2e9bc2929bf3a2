/*
 * Option tap handler for OptionDialog: it passes the fixed key "reply" to the ResultCallback
 * before dismissing the dialog, so the callback runs first.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

public class ReplyOptionListener implements View.OnClickListener {
    public final ResultCallback callback;
    public final OptionDialog dialog;

    public ReplyOptionListener(ResultCallback callback, OptionDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        callback.onResult("reply");
        dialog.dismiss();
    }
}
