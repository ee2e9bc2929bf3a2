/*
 * Toasts the failure message of a follow-feed load and stops the pull-to-refresh animation,
 * leaving the loaded posts and lastId untouched so a later pull starts from the same point.
 */
package app.forum;

import app.util.UiUtil;

public class ShowFollowLoadErrorTask implements Runnable {
    public final String message;
    public final FollowPostsCallback callback;

    public ShowFollowLoadErrorTask(FollowPostsCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.refreshView.onRefreshComplete();
    }
}
