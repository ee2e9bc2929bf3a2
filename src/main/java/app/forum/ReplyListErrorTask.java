package app.forum;

import app.util.UiUtil;

/**
 * Shows the reply list load failure and stops the refresh indicator.
 */
public class ReplyListErrorTask implements Runnable {
    public final ReplyListCallback callback;
    public final String message;

    public ReplyListErrorTask(ReplyListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.refreshView.onRefreshComplete();
    }
}
