/*
 * Copies the text submitted from an EditTextDialog into the TextView it was built with; the
 * dialog's OK event has no effect here.
 */
package app.adopt.sender.callback;

import android.widget.TextView;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendApplyActivity;

import app.ui.dialog.EditTextDialog;

public class ApplyTextCallback implements EditTextDialog.EditListener {

    public final AdoptSendApplyActivity activity;
    /**
     * The view whose text is replaced on each submit.
     */
    public final TextView view;

    public ApplyTextCallback(AdoptSendApplyActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSubmit(String str) {
        view.setText(str);
    }

    @Override
    public void onOk() {}

}
