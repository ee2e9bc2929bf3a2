package app.forum;

import app.util.UiUtil;

/**
 * Shows the reply page load failure and stops the refresh indicator.
 */
public class ReplyPageErrorTask implements Runnable {
    public final ReplyPageCallback callback;
    public final String message;

    public ReplyPageErrorTask(ReplyPageCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.refreshView.onRefreshComplete();
    }
}
