/*
 * Edit-dialog listener for the identity form: the submitted text is copied unchanged into tvName,
 * even when it is blank, and onOk does nothing.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamIdentifyActivity;

import app.ui.dialog.EditTextDialog;

public class TeamIdentifyTextCallback implements EditTextDialog.EditListener {

    public final TeamIdentifyActivity activity;

    public TeamIdentifyTextCallback(TeamIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String text) {
        activity.tvName.setText(text);
    }

    @Override
    public void onOk() {

    }
}
