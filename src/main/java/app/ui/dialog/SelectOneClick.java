/*
 * Passes the fixed string 1 to the result callback, then dismisses the dialog; the callback runs
 * first.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

public class SelectOneClick implements View.OnClickListener {

    public final ResultCallback listener;
    public final OptionDialog dialog;

    public SelectOneClick(ResultCallback listener, OptionDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        listener.onResult("1");
        dialog.dismiss();
    }
}
