/*
 * Passes the fixed string 2 to the result callback and then dismisses the dialog, in that order.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

public class SelectTwoClick implements View.OnClickListener {

    public final ResultCallback listener;
    public final OptionDialog dialog;

    public SelectTwoClick(ResultCallback listener, OptionDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        listener.onResult("2");
        dialog.dismiss();
    }
}
