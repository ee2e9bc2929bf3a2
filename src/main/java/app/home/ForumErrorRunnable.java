/*
 * Runs on the UI thread after a failed topic request. It shows the error message as a toast and
 * ends the pull-to-refresh animation so the list can be pulled again.
 */
package app.home;

import app.util.UiUtil;

public class ForumErrorRunnable implements Runnable {
    public final ForumCallback callback;
    public final String message;

    public ForumErrorRunnable(ForumCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.activity, message);
        callback.fragment.refreshView.onRefreshComplete();
    }
}
