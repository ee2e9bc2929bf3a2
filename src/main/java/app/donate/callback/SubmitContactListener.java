/*
 * Writes the string submitted from an EditTextDialog into mailNameView unchanged, with no check on
 * the text. onOk has an empty body.
 */
package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateSubmitActivity;

import app.ui.dialog.EditTextDialog;

public class SubmitContactListener implements EditTextDialog.EditListener {

    public final DonateSubmitActivity activity;

    public SubmitContactListener(DonateSubmitActivity activity){
        this.activity = activity;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onSubmit(String contact) {
        activity.mailNameView.setText(contact);
    }
}
