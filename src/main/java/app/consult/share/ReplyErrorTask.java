/*
 * Runs on the UI thread after a reply request fails: it shows the message passed in by
 * ReplyCallback as a toast, then hides the popup's progress indicator.
 */
package app.consult.share;

import app.util.UiUtil;

public class ReplyErrorTask implements Runnable {
    public final ReplyCallback callback;
    public final String message;

    public ReplyErrorTask(ReplyCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.popup.context, message);
        callback.popup.hideProgress();
    }
}
