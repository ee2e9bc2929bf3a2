/*
 * Moves the outcome of the member-list request onto TeamMemberListActivity's UI thread. A failure
 * message goes to TeamMemberListErrorTask and a success body to TeamMemberListResultTask; the HTTP
 * code is not passed on.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamMemberListActivity;

import app.api.ResultCallback;

public class TeamMemberListCallback implements ResultCallback<String> {
    public final TeamMemberListActivity activity;

    public TeamMemberListCallback(TeamMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String httpCode, String message) {
        this.activity.runOnUiThread(new TeamMemberListErrorTask(this, message));
    }

    @Override
    public void onSuccess(String response) {
        this.activity.runOnUiThread(new TeamMemberListResultTask(this, response));
    }
}
