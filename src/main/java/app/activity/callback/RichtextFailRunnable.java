/*
 * Shows the failure message from RichtextResponseCallback as a toast, without touching loading or
 * the pull-to-refresh state.
 */
package app.activity.callback;

import app.util.UiUtil;

public class RichtextFailRunnable implements Runnable {

    private final RichtextResponseCallback callback;
    private final String message;

    public RichtextFailRunnable(RichtextResponseCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
    }
}
