/*
 * Runnable that RegisterProfileCallback posts to the UI thread on failure; it only toasts the
 * message and, unlike the login error tasks, does not dismiss any dialog.
 */
package app.auth.callback;

import app.util.UiUtil;

public class RegisterErrorTask implements Runnable {
    public final RegisterProfileCallback owner;
    public final String message;

    public RegisterErrorTask(RegisterProfileCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
    }
}
