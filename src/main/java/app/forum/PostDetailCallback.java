/*
 * Moves the outcome of the post detail request to the UI thread: a response string goes to
 * PostDetailParser, and a failure's info text goes to PostDetailErrorTask.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.api.ResultCallback;

public class PostDetailCallback implements ResultCallback<String> {
    public final ForumPostInfoActivity activity;

    public PostDetailCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new PostDetailParser(this, result));
    }

    @Override
    public void onFailure(String error, String info) {
        activity.runOnUiThread(new PostDetailErrorTask(this, info));
    }
}
