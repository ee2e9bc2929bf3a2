/*
 * Copies text from the edit dialog into the join form's weixinText field; empty input, as
 * StringUtil.isEmpty judges it, leaves the previous value in place.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamJoinActivity;

import app.ui.dialog.EditTextDialog;
import app.util.StringUtil;

public class TeamJoinTextCallback implements EditTextDialog.EditListener {

    public final TeamJoinActivity activity;

    public TeamJoinTextCallback(TeamJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String text) {
        if (!StringUtil.isEmpty(text)) {
            activity.weixinText.setText(text);
        }
    }

    @Override
    public void onOk() {

    }
}
