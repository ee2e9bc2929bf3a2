/*
 * Passes an unlike request's outcome on the post detail screen to the activity's UI thread.
 * Success JSON goes to PostUnlikeResultTask and a failure message to PostUnlikeErrorTask.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.api.ResultCallback;

/**
 * Posts success results and failure messages to the UI thread.
 */
public class PostUnlikeCallback implements ResultCallback<String> {
    public final ForumPostInfoActivity activity;
    public PostUnlikeCallback(ForumPostInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(final String json){
        activity.runOnUiThread(new PostUnlikeResultTask(this,json));
    }
    /**
     * The code argument is not passed on.
     */
    @Override
    public void onFailure(String code, String message){
        activity.runOnUiThread(new PostUnlikeErrorTask(this,message));
    }
}
