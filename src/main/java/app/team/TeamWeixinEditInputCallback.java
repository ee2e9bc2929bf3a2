/*
 * Forwards submitted text to the activity's static editWeixin. onOk is empty, so only a submit
 * triggers the edit.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamWeixinActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Sends the entered text to the activity's edit action; no empty check here.
 */
public class TeamWeixinEditInputCallback implements EditTextDialog.EditListener {

    public final TeamWeixinActivity activity;

    public TeamWeixinEditInputCallback(TeamWeixinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String text) {
        TeamWeixinActivity.editWeixin(activity, text);
    }

    @Override
    public void onOk() {

    }
}
