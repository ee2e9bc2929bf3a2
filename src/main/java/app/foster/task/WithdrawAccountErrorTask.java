/*
 * Toasts a failed withdraw-account request's message on the UI thread. Unlike the other error
 * tasks here, it hides no loading indicator.
 */
package app.foster.task;

import static app.util.UiUtil.showToast;

public class WithdrawAccountErrorTask implements Runnable {
    public final WithdrawRequestCallback callback;
    public final String emsg;

    public WithdrawAccountErrorTask(WithdrawRequestCallback callback, String emsg) {
        this.callback = callback;
        this.emsg = emsg;
    }

    @Override
    public void run() {
        showToast(callback.activity.context, emsg);
    }
}
