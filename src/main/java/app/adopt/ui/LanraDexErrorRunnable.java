/*
 * Runs on the UI thread after LanraDexCallback.onFailure posts it, and shows the message as a
 * toast through the fragment's context.
 */
package app.adopt.ui;

import app.util.UiUtil;

/**
 * Shows the failure message from the fensavel index request.
 */
public class LanraDexErrorRunnable implements Runnable {

    public final LanraDexCallback callback;
    public final String message;

    public LanraDexErrorRunnable(LanraDexCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.context, message);
    }
}
