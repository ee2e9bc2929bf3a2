/*
 * Opens the profile of the tapped member through Navigator.openProfile, using the member's uid.
 * The position indexes the activity's members list directly, with no header offset.
 */
package app.team;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.team.TeamMemberListActivity;

import app.util.Navigator;

public class TeamMemberItemClickListener implements AdapterView.OnItemClickListener {
    public final TeamMemberListActivity activity;

    public TeamMemberItemClickListener(TeamMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Navigator.openProfile(this.activity.context, this.activity.members.get(position).getUid());
    }
}
