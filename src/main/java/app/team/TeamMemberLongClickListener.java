/*
 * When the adapter reports a member selection, opens an edit dialog prefilled with that member's
 * current description. Its submit goes through TeamMemberEditListener, which keeps the selected
 * index for the update.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamMemberListActivity;

import app.adapter.TeamMemberAdapter;
import app.ui.dialog.EditTextDialog;

public class TeamMemberLongClickListener implements TeamMemberAdapter.TeamMemberListener {
    public final TeamMemberListActivity activity;

    public TeamMemberLongClickListener(TeamMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int index) {
        EditTextDialog dialog = new EditTextDialog(this.activity.context, new TeamMemberEditListener(this, index));
        dialog.setTitleText("修改自我介绍", 0);
        dialog.setInputText(this.activity.members.get(index).getDescription());
        dialog.show();
    }
}
