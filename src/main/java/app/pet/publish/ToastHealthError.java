/*
 * Shows the message from a failed pet-info request as a toast on the UI thread; unlike the other
 * error toasts, it does not hide loading.
 */
package app.pet.publish;

import app.util.UiUtil;

public class ToastHealthError implements Runnable {
    public final HealthRequestCallback callback;
    public final String msg;

    public ToastHealthError(HealthRequestCallback callback, String msg2) {
        this.callback = callback;
        this.msg = msg2;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, this.msg);
    }
}
