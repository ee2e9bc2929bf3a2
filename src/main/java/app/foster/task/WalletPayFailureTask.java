/*
 * Failure side of the checkout payment: the task is posted by WalletPayCallback and holds the
 * error message it will show.
 */
package app.foster.task;

import static app.util.UiUtil.showToast;

/**
 * Shows the failure message and then clears the loading indicator, on the UI thread.
 */
public class WalletPayFailureTask implements Runnable {
    public final WalletPayCallback callback;
    public final String emsg;

    public WalletPayFailureTask(WalletPayCallback callback, String emsg) {
        this.callback = callback;
        this.emsg = emsg;
    }

    @Override
    public void run() {
        showToast(callback.activity.context, emsg);
        callback.activity.hideLoading();
    }
}
