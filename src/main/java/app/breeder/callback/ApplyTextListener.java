/*
 * Receives the text submitted from an EditTextDialog and puts it unchanged into the TextView it
 * was built with. onOk does nothing.
 */
package app.breeder.callback;

import android.widget.TextView;

import com.dravodor.mobile.activity.breeder.BreederApplyActivity;

import app.ui.dialog.EditTextDialog;

public class ApplyTextListener implements EditTextDialog.EditListener {

    public final BreederApplyActivity activity;
    public final TextView view;

    public ApplyTextListener(BreederApplyActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSubmit(String text) {
        view.setText(text);
    }

    @Override
    public void onOk() {
    }
}
