/*
 * Edit-dialog listener for the team identify screen. Submitted text goes into tvNumber, and onOk
 * leaves it unchanged.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamIdentifyActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Copies the dialog text into the number field as is, even when empty.
 */
public class TeamIdentifyNumberCallback implements EditTextDialog.EditListener {

    public final TeamIdentifyActivity activity;

    public TeamIdentifyNumberCallback(TeamIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String text) {
        // No digit or length check happens here, so any characters are accepted.
        activity.tvNumber.setText(text);
    }

    @Override
    public void onOk() {

    }
}
