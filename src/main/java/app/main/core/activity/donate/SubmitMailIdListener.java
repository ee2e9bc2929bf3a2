/*
 * Waybill number input listener for the donation submit screen. The text the edit dialog submits
 * replaces mailIdView's text unchanged, and nothing is checked.
 */
package app.main.core.activity.donate;

import com.dravodor.mobile.activity.donate.DonateSubmitActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Puts the waybill dialog's text into mailIdView; onOk does nothing.
 */
public class SubmitMailIdListener implements EditTextDialog.EditListener {

    public final DonateSubmitActivity activity;

    public SubmitMailIdListener(DonateSubmitActivity activity){
        this.activity = activity;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onSubmit(String mailId) {
        activity.mailIdView.setText(mailId);
    }
}
