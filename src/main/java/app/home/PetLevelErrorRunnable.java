/*
 * Runs on the UI thread after a failed detail request. It shows the error message as a toast and
 * ends the pull-to-refresh animation so the view can be pulled again.
 */
package app.home;

import app.util.UiUtil;

public class PetLevelErrorRunnable implements Runnable {
    public final PetLevelCallback callback;
    public final String message;

    public PetLevelErrorRunnable(PetLevelCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.activity, message);
        callback.fragment.refreshView.onRefreshComplete();
    }
}
