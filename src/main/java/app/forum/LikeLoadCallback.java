/*
 * Moves the like-list request result onto the UI thread: ParseLikesTask parses and shows a success
 * response, ShowLikeLoadErrorTask toasts the failure message and ends the refresh animation.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumLikeActivity;

import app.api.ResultCallback;

public class LikeLoadCallback implements ResultCallback<String> {
    public final ForumLikeActivity activity;

    public LikeLoadCallback(ForumLikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String returnCode, String returnInfo) {
        activity.runOnUiThread(new ShowLikeLoadErrorTask(this, returnInfo));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new ParseLikesTask(this, response));
    }
}
