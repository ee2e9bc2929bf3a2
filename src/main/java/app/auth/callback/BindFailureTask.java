/*
 * Runnable that BindSimpleCallback posts to the UI thread when the send-code request fails; it
 * toasts the message and cancels the sending dialog.
 */
package app.auth.callback;

import app.util.UiUtil;

public class BindFailureTask implements Runnable {
    public final BindSimpleCallback owner;
    public final String message;

    public BindFailureTask(BindSimpleCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.sendingDialog.cancel();
    }
}
