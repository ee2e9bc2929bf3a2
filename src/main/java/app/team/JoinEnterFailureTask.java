/*
 * Runs on the UI thread after a failed join request: it hides the loading indicator, then shows
 * the callback's failure message as a toast.
 */
package app.team;

import app.util.UiUtil;

public class JoinEnterFailureTask implements Runnable {
    public final JoinEnterCallback owner;
    public final String message;

    public JoinEnterFailureTask(JoinEnterCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        this.owner.activity.hideLoading();
        UiUtil.showToast(this.owner.activity.context, this.message);
    }
}
