/*
 * Moves the outcome of a post report request to the UI thread: a response goes to
 * PostReportResultTask, and a failure's info text goes to PostReportErrorTask.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.api.ResultCallback;

public class PostReportCallback implements ResultCallback<String> {
    public final ForumPostInfoActivity activity;

    public PostReportCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new PostReportResultTask(this, result));
    }

    @Override
    public void onFailure(String error, String info) {
        activity.runOnUiThread(new PostReportErrorTask(this, info));
    }
}
