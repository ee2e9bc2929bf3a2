/*
 * Runs on the UI thread after a failed health post, showing the error message and hiding the
 * activity's loading indicator.
 */
package app.pet.publish;

import app.util.UiUtil;

public class HealthPostErrorToast implements Runnable {
    public final HealthPostResultCallback callback;
    public final String msg;

    public HealthPostErrorToast(HealthPostResultCallback callback, String msg2) {
        this.callback = callback;
        this.msg = msg2;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, this.msg);
        callback.activity.hideLoading();
    }
}
