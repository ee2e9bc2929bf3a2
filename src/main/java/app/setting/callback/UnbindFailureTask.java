/*
 * After a failed unbind, on the UI thread, hides the activity's loading indicator and then shows
 * the failure message to the user as a toast.
 */
package app.setting.callback;

import app.util.UiUtil;

public class UnbindFailureTask implements Runnable {
    public final UnbindCallback callback;
    public final String message;

    public UnbindFailureTask(UnbindCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        UiUtil.showToast(callback.activity.context, message);
    }
}
