/*
 * Used by RichtextUpdateCallback on the UI thread to show a failure message as a toast and then
 * hide the loading indicator.
 */
package app.activity.callback;

import app.util.UiUtil;

public class RichtextErrorRunnable implements Runnable {

    private final RichtextUpdateCallback outer;
    private final String message;

    public RichtextErrorRunnable(RichtextUpdateCallback outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(outer.activity.context, message);
        outer.activity.hideLoading();
    }
}
