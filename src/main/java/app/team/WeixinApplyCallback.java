/*
 * Routes the result of a Weixin apply request to the UI thread. WeixinApplyTask gets the response;
 * WeixinApplyFailureTask runs on failure and does not receive the server's message.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamWeixinActivity;

import app.api.ResultCallback;

public class WeixinApplyCallback implements ResultCallback<String> {
    public final TeamWeixinActivity activity;

    public WeixinApplyCallback(TeamWeixinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String method, String message) {
        this.activity.runOnUiThread(new WeixinApplyFailureTask(this));
    }

    @Override
    public void onSuccess(String data) {
        this.activity.runOnUiThread(new WeixinApplyTask(this, data));
    }
}
