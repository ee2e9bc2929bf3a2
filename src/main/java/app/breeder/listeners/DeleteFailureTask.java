/*
 * Handles a failed detail delete by toasting the message with the activity held by the
 * DetailDeleteCallback, then hiding the loading indicator so the screen is usable again.
 */
package app.breeder.listeners;

import app.util.UiUtil;

/**
 * Runnable for failed delete.
 */
public class DeleteFailureTask implements Runnable {
    public final DetailDeleteCallback callback;
    public final String message;

    public DeleteFailureTask(DetailDeleteCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.hideLoading();
    }
}
