package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.api.ResultCallback;

/**
 * Sends follow-toggle responses to the UI thread, where adapter state changes.
 */
public class ToggleLikeCallback implements ResultCallback<String> {
    public final ForumPostInfoActivity activity;
    public ToggleLikeCallback(ForumPostInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(final String json) {activity.runOnUiThread(new ToggleLikeTask(this,json));}
    @Override
    public void onFailure(String code, final String message){
        activity.runOnUiThread(new ToggleLikeErrorTask(this,message));
    }
}
