/*
 * Posted to the UI thread by ConsultReplyCallback when the reply submission fails; it shows the
 * failure message as a toast and leaves the screen open.
 */
package app.consult.ui;

import app.util.UiUtil;

/**
 * 错误提示
 */
public class ConsultReplyErrorToast implements Runnable {
    public final ConsultReplyCallback callback;
    public final String message;

    public ConsultReplyErrorToast(ConsultReplyCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
    }
}
