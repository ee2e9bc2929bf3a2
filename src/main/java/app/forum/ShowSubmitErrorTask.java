/*
 * Toasts the failure message of a post submission on the UI thread; the activity is not finished
 * here.
 */
package app.forum;

import app.util.UiUtil;

public class ShowSubmitErrorTask implements Runnable {
    public final String message;
    public final PublishSubmitCallback callback;

    public ShowSubmitErrorTask(PublishSubmitCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
    }
}
