/*
 * Runnable that ConsultCreateCallback posts to the UI thread after a failed submission; it shows
 * the failure message as a toast in the activity's context.
 */
package app.consult.ui;

import app.util.UiUtil;

/**
 * 错误提示
 */
public class ConsultCreateErrorToast implements Runnable {
    public final ConsultCreateCallback callback;
    public final String message;

    public ConsultCreateErrorToast(ConsultCreateCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
    }
}
