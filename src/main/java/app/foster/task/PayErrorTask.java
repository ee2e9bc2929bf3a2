/*
 * Runs on the UI thread for a failed PayCheckCallback request. It toasts the error message and
 * closes the activity's loading indicator.
 */
package app.foster.task;

import static app.util.UiUtil.showToast;

public class PayErrorTask implements Runnable {
    public final PayCheckCallback callback;
    public final String emsg;

    public PayErrorTask(PayCheckCallback callback, String emsg) {
        this.callback = callback;
        this.emsg = emsg;
    }

    @Override
    public void run() {
        showToast(callback.activity.context, emsg);
        callback.activity.hideLoading();
    }
}
