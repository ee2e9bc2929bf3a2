/*
 * Sends the fixed string female to the result callback and then closes the dialog, so the callback
 * runs before dismissal.
 */
package app.ui.dialog;

import android.view.View;

import app.callback.ResultCallback;

public class SelectFemaleClick implements View.OnClickListener {

    public final ResultCallback listener;
    public final OptionDialog dialog;

    public SelectFemaleClick(ResultCallback listener, OptionDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        listener.onResult("female");
        dialog.dismiss();
    }
}
