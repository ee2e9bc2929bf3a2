/*
 * Receives the result of a team-join request off the UI thread and hands it, through
 * runOnUiThread, to JoinEnterTask on success or to JoinEnterFailureTask on failure. Both tasks
 * reach the activity through the field kept here.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamJoinActivity;

import app.api.ResultCallback;

public class JoinEnterCallback implements ResultCallback<String> {
    public final TeamJoinActivity activity;

    public JoinEnterCallback(TeamJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String method, String message) {
        this.activity.runOnUiThread(new JoinEnterFailureTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        this.activity.runOnUiThread(new JoinEnterTask(this, data));
    }
}
