package app.team;

import com.dravodor.mobile.activity.team.TeamWeixinActivity;

import app.api.ResultCallback;

/**
 * Keeps the submitted WeChat id so the success runnable can show it without reading it from the
 * response.
 */
public class TeamWeixinSubmitRequestCallback implements ResultCallback<String> {

    public final TeamWeixinActivity activity;
    public final String weixin;

    public TeamWeixinSubmitRequestCallback(TeamWeixinActivity activity, String weixin) {
        this.activity = activity;
        this.weixin = weixin;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new TeamWeixinSubmitErrorRunnable(this));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new TeamWeixinSubmitRunnable(this, result));
    }
}
