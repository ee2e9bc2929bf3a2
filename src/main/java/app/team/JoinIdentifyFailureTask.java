/*
 * Runs on the UI thread after the identify-status request fails: it hides loading, then shows the
 * callback's message as a toast.
 */
package app.team;

import app.util.UiUtil;

public class JoinIdentifyFailureTask implements Runnable {
    public final JoinIdentifyCallback owner;
    public final String message;

    public JoinIdentifyFailureTask(JoinIdentifyCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        this.owner.activity.hideLoading();
        UiUtil.showToast(this.owner.activity.context, this.message);
    }
}
