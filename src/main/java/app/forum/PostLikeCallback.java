/*
 * Moves the outcome of a like request to the UI thread: a response string goes to
 * PostLikeResultTask, and a failure's info text goes to PostLikeErrorTask.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.api.ResultCallback;

public class PostLikeCallback implements ResultCallback<String> {
    public final ForumPostInfoActivity activity;

    public PostLikeCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new PostLikeResultTask(this, result));
    }

    @Override
    public void onFailure(String error, String info) {
        activity.runOnUiThread(new PostLikeErrorTask(this, info));
    }
}
