/*
 * Runnable that LoginSimpleCallback posts to the UI thread when the send-code request fails; it
 * toasts the message and cancels the sending dialog.
 */
package app.auth.callback;

import app.util.UiUtil;

public class LoginFailureTask implements Runnable {
    public final LoginSimpleCallback owner;
    public final String message;

    public LoginFailureTask(LoginSimpleCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.sendingDialog.cancel();
    }
}
