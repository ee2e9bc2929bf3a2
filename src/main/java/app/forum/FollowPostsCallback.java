/*
 * Hands the follow-feed request result to a task run on the UI thread, because both tasks touch
 * views: ParsePostsTask parses a success response, ShowFollowLoadErrorTask reports a failure.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumFollowActivity;

import app.api.ResultCallback;

public class FollowPostsCallback implements ResultCallback<String> {
    public final ForumFollowActivity activity;

    public FollowPostsCallback(ForumFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String returnCode, String returnInfo) {
        activity.runOnUiThread(new ShowFollowLoadErrorTask(this, returnInfo));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new ParsePostsTask(this, response));
    }
}
