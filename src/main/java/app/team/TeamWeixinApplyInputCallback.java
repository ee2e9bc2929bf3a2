/*
 * Edit-dialog listener that forwards submitted text to the activity's static applyWeixin. onOk
 * does nothing, so only a submit triggers the apply.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamWeixinActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Sends the entered text to the activity's apply action; no empty check here.
 */
public class TeamWeixinApplyInputCallback implements EditTextDialog.EditListener {

    public final TeamWeixinActivity activity;

    public TeamWeixinApplyInputCallback(TeamWeixinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String text) {
        // The activity is passed first because applyWeixin is static.
        TeamWeixinActivity.applyWeixin(activity, text);
    }

    @Override
    public void onOk() {

    }
}
