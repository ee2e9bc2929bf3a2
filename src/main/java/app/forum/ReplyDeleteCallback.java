/*
 * Moves the outcome of a reply deletion request on the reply detail screen to the UI thread: a
 * response goes to ReplyDeleteResultTask, and a failure's info text goes to ReplyDeleteErrorTask.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;

import app.api.ResultCallback;

public class ReplyDeleteCallback implements ResultCallback<String> {
    public final ForumReplyInfoActivity activity;

    public ReplyDeleteCallback(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ReplyDeleteResultTask(this, result));
    }

    @Override
    public void onFailure(String error, String info) {
        activity.runOnUiThread(new ReplyDeleteErrorTask(this, info));
    }
}
