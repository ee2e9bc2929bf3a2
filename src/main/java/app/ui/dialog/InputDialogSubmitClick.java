/*
 * Delivers whatever the input field holds at click time to the result callback, then closes the
 * dialog.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.EditText;

import app.callback.ResultCallback;

public class InputDialogSubmitClick implements View.OnClickListener {

    public final ResultCallback listener;
    public final EditText input;
    public final OptionDialog dialog;

    public InputDialogSubmitClick(ResultCallback listener, EditText input, OptionDialog dialog) {
        this.listener = listener;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The callback runs before dismissal, so it may still read from the dialog's views.
        listener.onResult(input.getText().toString());
        dialog.dismiss();
    }
}
