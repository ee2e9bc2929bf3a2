/*
 * Runs on the UI thread when the token request for a post's media upload fails, ending that
 * publish attempt.
 */
package app.team;

import app.util.UiUtil;

/**
 * Shows the message and dismisses the progress dialog.
 */
public class TeamPostPubErrorTask implements Runnable {
    public final TeamPostPubCallback callback;
    public final String message;

    public TeamPostPubErrorTask(TeamPostPubCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.callback.activity.context, this.message);
        this.callback.activity.progressDialog.dismiss();
    }
}
