/*
 * Moves the outcome of the team post-list request onto TeamMainActivity's UI thread. Failures go
 * to TeamPostListErrorTask and raw success bodies to TeamPostListResultTask; the HTTP code is
 * dropped.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamMainActivity;

import app.api.ResultCallback;

public class TeamPostListCallback implements ResultCallback<String> {
    public final TeamMainActivity activity;

    public TeamPostListCallback(TeamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String httpCode, String message) {
        this.activity.runOnUiThread(new TeamPostListErrorTask(this, message));
    }

    @Override
    public void onSuccess(String response) {
        this.activity.runOnUiThread(new TeamPostListResultTask(this, response));
    }
}
