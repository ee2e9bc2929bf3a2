package app.forum;

import app.util.UiUtil;

/**
 * Shows the reply detail load failure and stops the refresh indicator.
 */
public class ReplyInfoErrorTask implements Runnable {
    public final ReplyInfoCallback callback;
    public final String message;

    public ReplyInfoErrorTask(ReplyInfoCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.refreshView.onRefreshComplete();
    }
}
