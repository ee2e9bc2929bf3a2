/*
 * Receives the outcome of a post deletion request and moves it to the UI thread: a response string
 * goes to PostDeleteResultTask, and a failure's info text goes to PostDeleteErrorTask.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.api.ResultCallback;

public class PostDeleteCallback implements ResultCallback<String> {
    public final ForumPostInfoActivity activity;

    public PostDeleteCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new PostDeleteResultTask(this, result));
    }

    @Override
    public void onFailure(String error, String info) {
        activity.runOnUiThread(new PostDeleteErrorTask(this, info));
    }
}
