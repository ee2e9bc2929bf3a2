/*
 * Moves the outcome of a request for the next page of replies on the post screen to the UI thread:
 * a response goes to ReplyPageParser, and a failure's info text goes to ReplyPageErrorTask.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.api.ResultCallback;

public class ReplyPageCallback implements ResultCallback<String> {
    public final ForumPostInfoActivity activity;

    public ReplyPageCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ReplyPageParser(this, result));
    }

    @Override
    public void onFailure(String error, String info) {
        activity.runOnUiThread(new ReplyPageErrorTask(this, info));
    }
}
