/*
 * Takes the text submitted in an edit dialog and writes it into the activity's name view. onOk
 * does nothing.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMyInfoActivity;

import app.ui.dialog.EditTextDialog;

public class FosterMyInfoTextCallback implements EditTextDialog.EditListener {

    public final FosterMyInfoActivity activity;

    public FosterMyInfoTextCallback(FosterMyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
    }

    @Override
    public void onSubmit(String result) {
        // The result is shown exactly as given, with no trimming and no check for empty text.
        activity.tvName.setText(result);
    }
}
