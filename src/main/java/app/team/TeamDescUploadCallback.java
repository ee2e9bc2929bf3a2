/*
 * Carries the member index and the new description through a description-update request, so the
 * UI-thread tasks it posts know which member to change. Failures go to TeamDescErrorTask and
 * successes to TeamDescUpdateTask.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamMemberListActivity;

import app.api.ResultCallback;

public class TeamDescUploadCallback implements ResultCallback<String> {
    public final TeamMemberListActivity activity;
    public final int index;
    public final String description;

    public TeamDescUploadCallback(TeamMemberListActivity activity, int index, String description) {
        this.activity = activity;
        this.index = index;
        this.description = description;
    }

    @Override
    public void onFailure(String httpCode, String message) {
        this.activity.runOnUiThread(new TeamDescErrorTask(this, message));
    }

    @Override
    public void onSuccess(String response) {
        this.activity.runOnUiThread(new TeamDescUpdateTask(this, response));
    }
}
