/*
 * Carries the index of the member being edited from the long-press dialog to
 * TeamMemberListActivity.callEditMemberContent, together with the submitted text. The OK callback
 * does nothing.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamMemberListActivity;

import app.ui.dialog.EditTextDialog;

public class TeamMemberEditListener implements EditTextDialog.EditListener {
    public final int index;
    public final TeamMemberLongClickListener parent;

    public TeamMemberEditListener(TeamMemberLongClickListener parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onSubmit(String content) {
        TeamMemberListActivity.callEditMemberContent(this.parent.activity, content, this.index);
    }

    @Override
    public void onOk() {
    }
}
