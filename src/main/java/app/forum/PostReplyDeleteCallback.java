/*
 * Moves the outcome of a reply deletion request on the post screen to the UI thread: a response
 * goes to PostReplyDeleteResultTask, and a failure's info text goes to PostReplyDeleteErrorTask.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.api.ResultCallback;

public class PostReplyDeleteCallback implements ResultCallback<String> {
    public final ForumPostInfoActivity activity;

    public PostReplyDeleteCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new PostReplyDeleteResultTask(this, result));
    }

    @Override
    public void onFailure(String error, String info) {
        activity.runOnUiThread(new PostReplyDeleteErrorTask(this, info));
    }
}
