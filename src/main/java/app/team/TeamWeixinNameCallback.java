package app.team;

import com.dravodor.mobile.activity.team.TeamWeixinActivity;

import app.ui.dialog.EditTextDialog;

/**
 * Sends the entered name to the activity's apply action; no empty check here.
 */
public class TeamWeixinNameCallback implements EditTextDialog.EditListener {

    public final TeamWeixinActivity activity;

    public TeamWeixinNameCallback(TeamWeixinActivity activity) {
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
