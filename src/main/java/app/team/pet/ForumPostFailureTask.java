/*
 * Runs on the UI thread after the forum post request fails: it shows the failure text as a toast,
 * then ends the profile scroll view's refresh.
 */
package app.team.pet;

import app.util.UiUtil;

public class ForumPostFailureTask implements Runnable {
    public final ForumPostResponseCallback callback;
    public final String message;

    public ForumPostFailureTask(ForumPostResponseCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
