/*
 * Takes text from an EditTextDialog on the identity screen. onSubmit writes it into realNameView
 * unchanged, and onOk does nothing.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterApIdentityActivity;

import app.ui.dialog.EditTextDialog;

public class IdentityTextCallback implements EditTextDialog.EditListener {
    public final FosterApIdentityActivity activity;

    public IdentityTextCallback(FosterApIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String text) {
        activity.realNameView.setText(text);
    }

    @Override
    public void onOk() {

    }
}
