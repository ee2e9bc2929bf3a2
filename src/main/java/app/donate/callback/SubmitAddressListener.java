/*
 * The submitted string goes into addressView unchanged, with no trimming or empty check, so an
 * empty string would clear the field. Nothing else on the activity changes.
 */
package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateSubmitActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Puts the address dialog's text into addressView; onOk does nothing.
 */
public class SubmitAddressListener implements EditTextDialog.EditListener {

    public final DonateSubmitActivity activity;

    public SubmitAddressListener(DonateSubmitActivity activity){
        this.activity = activity;
    }

    @Override
    public void onOk() {

    }

    @Override
    public void onSubmit(String address) {
        activity.addressView.setText(address);
    }
}
