/*
 * The submitted string goes into remarkView as given, with no trimming or length check, so an
 * empty string would clear the field. Nothing else on the activity changes.
 */
package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateSubmitActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Puts the remark dialog's text into remarkView; onOk does nothing.
 */
public class SubmitRemarkListener implements EditTextDialog.EditListener {

    public final DonateSubmitActivity activity;

    public SubmitRemarkListener(DonateSubmitActivity activity){
        this.activity = activity;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onSubmit(String remark) {
        activity.remarkView.setText(remark);
    }
}
