/*
 * Runs on the UI thread for a failed CheckoutResultCallback request. It shows the server's error
 * message as a toast and closes the checkout screen's loading indicator.
 */
package app.foster.task;

import static app.util.UiUtil.showToast;

public class CheckoutErrorTask implements Runnable {
    public final CheckoutResultCallback callback;
    public final String emsg;

    public CheckoutErrorTask(CheckoutResultCallback callback, String emsg) {
        this.callback = callback;
        this.emsg = emsg;
    }

    @Override
    public void run() {
        showToast(callback.activity.context, emsg);
        callback.activity.hideLoading();
    }
}
