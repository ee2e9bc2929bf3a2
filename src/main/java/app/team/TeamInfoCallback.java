/*
 * Posts a successful team-info response to TeamInfoResultTask on the UI thread. Because onFailure
 * has an empty body, a failed request shows nothing.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamMainActivity;

import app.api.ResultCallback;

public class TeamInfoCallback implements ResultCallback<String> {
    public final TeamMainActivity activity;

    public TeamInfoCallback(TeamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        this.activity.runOnUiThread(new TeamInfoResultTask(this, response));
    }

    @Override
    public void onFailure(String httpCode, String message) {
    }
}
