/*
 * Toasts the failure message of a like-list load and ends the refresh animation; activity.likes
 * and lastId stay as they were.
 */
package app.forum;

import app.util.UiUtil;

public class ShowLikeLoadErrorTask implements Runnable {
    public final String message;
    public final LikeLoadCallback callback;

    public ShowLikeLoadErrorTask(LikeLoadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.listView.onRefreshComplete();
    }
}
