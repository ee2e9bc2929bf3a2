/*
 * Moves the identity-check result to the UI thread: the raw response goes to
 * TeamIdentifyVerifyRunnable and a failure's message to TeamIdentifyErrorRunnable, and both hide
 * the loading indicator.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamIdentifyActivity;

import app.api.ResultCallback;

public class TeamIdentifyRequestCallback implements ResultCallback<String> {

    public final TeamIdentifyActivity activity;

    public TeamIdentifyRequestCallback(TeamIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new TeamIdentifyErrorRunnable(this, errorMessage));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new TeamIdentifyVerifyRunnable(this, result));
    }
}
