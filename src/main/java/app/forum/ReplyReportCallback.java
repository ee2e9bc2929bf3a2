/*
 * Moves the outcome of a reply report request to the UI thread: a response goes to
 * ReplyReportResultTask, and a failure's info text goes to ReplyReportErrorTask.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;

import app.api.ResultCallback;

public class ReplyReportCallback implements ResultCallback<String> {
    public final ForumReplyInfoActivity activity;

    public ReplyReportCallback(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ReplyReportResultTask(this, result));
    }

    @Override
    public void onFailure(String error, String info) {
        activity.runOnUiThread(new ReplyReportErrorTask(this, info));
    }
}
