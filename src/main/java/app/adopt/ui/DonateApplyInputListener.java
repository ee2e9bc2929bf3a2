/*
 * Dialog listener tied to one DonateFragment. The text from onSubmit is passed unchanged, together
 * with that fragment, to the static DonateFragment.accessSubmitDonateApply.
 */
package app.adopt.ui;

import app.ui.dialog.EditTextDialog;

/**
 * Sends the text entered in the dialog as a description.
 */
public class DonateApplyInputListener implements EditTextDialog.EditListener {

    public final DonateFragment fragment;

    public DonateApplyInputListener(DonateFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Intentionally empty; submission happens in onSubmit.
     */
    @Override
    public void onOk() {
    }

    @Override
    public void onSubmit(String value) {
        DonateFragment.accessSubmitDonateApply(fragment, value);
    }
}
