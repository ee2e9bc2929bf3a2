/*
 * Each firing of the action makes exactly one invokeFollowOrUnfollow call on the post detail
 * activity; nothing else is done here.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.callback.ActionCallback;

public class PostInfoRetryListener implements ActionCallback {
    public final ForumPostInfoActivity activity;

    public PostInfoRetryListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ForumPostInfoActivity.invokeFollowOrUnfollow(activity);
    }
}
