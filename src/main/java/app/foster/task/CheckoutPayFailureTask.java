/*
 * Failure task for a foster pay-order request, posted with the callback's error message. It
 * reaches the activity through the callback and uses the statically imported toast helper.
 */
package app.foster.task;

import static app.util.UiUtil.showToast;

/**
 * Reports a failed pay-order request and clears the loading indicator so the screen is usable
 * again.
 */
public class CheckoutPayFailureTask implements Runnable {
    public final CheckoutPayCallback callback;
    public final String emsg;

    public CheckoutPayFailureTask(CheckoutPayCallback callback, String emsg) {
        this.callback = callback;
        this.emsg = emsg;
    }

    @Override
    public void run() {
        showToast(callback.activity.context, emsg);
        callback.activity.hideLoading();
    }
}
