/*
 * Passes the text entered in the report dialog to reportWith on the detail activity. onOk does
 * nothing.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;

import app.ui.dialog.EditTextDialog;

public class MatingDetailTextCallback implements EditTextDialog.EditListener {

    public final MatingDetailActivity activity;

    public MatingDetailTextCallback(MatingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
    }

    @Override
    public void onSubmit(String text) {
        // The text is passed on exactly as entered, with no check for empty input.
        MatingDetailActivity.reportWith(activity, text);
    }
}
