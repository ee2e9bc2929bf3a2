/*
 * Shows a failed apply request's message as a toast on the activity's context; ApplyCallback runs
 * it on the main thread.
 */
package app.foster.task;

import app.util.UiUtil;

public class ApplyErrorTask implements Runnable {
    public final String message;
    public final ApplyCallback callback;

    public ApplyErrorTask(ApplyCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
    }
}
