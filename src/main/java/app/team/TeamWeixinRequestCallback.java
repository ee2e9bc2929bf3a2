/*
 * Carries the WeChat info request back to the UI thread: a response goes to
 * TeamWeixinParseRunnable, and a failure goes to TeamWeixinErrorRunnable, which drops errorMessage
 * and shows its own text.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamWeixinActivity;

import app.api.ResultCallback;

public class TeamWeixinRequestCallback implements ResultCallback<String> {

    public final TeamWeixinActivity activity;

    public TeamWeixinRequestCallback(TeamWeixinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new TeamWeixinErrorRunnable(this));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new TeamWeixinParseRunnable(this, result));
    }
}
