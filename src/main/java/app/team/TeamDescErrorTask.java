/*
 * Runs on the UI thread when updating a member's self-introduction fails: it shows the failure
 * message as a toast and hides the activity's loading indicator.
 */
package app.team;

import app.util.UiUtil;

public class TeamDescErrorTask implements Runnable {
    public final TeamDescUploadCallback callback;
    public final String message;

    public TeamDescErrorTask(TeamDescUploadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.callback.activity.context, this.message);
        this.callback.activity.hideLoading();
    }
}
