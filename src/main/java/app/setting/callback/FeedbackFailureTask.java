/*
 * Shows the message of a failed feedback request on the UI thread, and the feedback screen is left
 * open.
 */
package app.setting.callback;

import app.util.UiUtil;

public class FeedbackFailureTask implements Runnable {
    public final FeedbackCallback callback;
    public final String message;

    public FeedbackFailureTask(FeedbackCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
    }
}
