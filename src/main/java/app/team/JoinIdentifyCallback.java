/*
 * Receives the result of the identify-status request off the UI thread and posts JoinIdentifyTask
 * on success, or JoinIdentifyFailureTask on failure, to the activity's UI thread.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamJoinActivity;

import app.api.ResultCallback;

public class JoinIdentifyCallback implements ResultCallback<String> {
    public final TeamJoinActivity activity;

    public JoinIdentifyCallback(TeamJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String method, String message) {
        this.activity.runOnUiThread(new JoinIdentifyFailureTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        this.activity.runOnUiThread(new JoinIdentifyTask(this, data));
    }
}
