package app.forum;

import app.util.UiUtil;

/**
 * Shows the post detail load failure and stops the refresh indicator.
 */
public class PostDetailErrorTask implements Runnable {
    public final PostDetailCallback callback;
    public final String message;

    public PostDetailErrorTask(PostDetailCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.refreshView.onRefreshComplete();
    }
}
