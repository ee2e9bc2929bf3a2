/*
 * After a failed bind, on the UI thread, hides the activity's loading indicator and then shows the
 * failure message as a toast.
 */
package app.setting.callback;

import app.util.UiUtil;

public class BindFailureTask implements Runnable {
    public final BindCallback callback;
    public final String message;

    public BindFailureTask(BindCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        UiUtil.showToast(callback.activity.context, message);
    }
}
