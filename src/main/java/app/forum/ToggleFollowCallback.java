/*
 * Follow-toggle callback for the post detail screen. Success goes to ToggleFollowTask, which flips
 * followState, and failure goes to ToggleFollowErrorTask, which only toasts; both run through
 * runOnUiThread.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.api.ResultCallback;

/**
 * Sends follow-toggle responses to the UI thread, where adapter state changes.
 */
public class ToggleFollowCallback implements ResultCallback<String> {
    public final ForumPostInfoActivity activity;
    public ToggleFollowCallback(ForumPostInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(final String json) {activity.runOnUiThread(new ToggleFollowTask(this,json));}
    @Override
    public void onFailure(String code, final String message){
        activity.runOnUiThread(new ToggleFollowErrorTask(this,message));
    }
}
