/*
 * Runs on the UI thread: shows the failure info as a toast and closes the popup's progress dialog.
 */
package app.consult.share;

import app.util.UiUtil;

public class ForumReplyFailureTask implements Runnable {

    public final ForumReplyCallback replyCallback;
    public final String errorMessage;

    public ForumReplyFailureTask(ForumReplyCallback replyCallback, String errorMessage) {
        this.replyCallback = replyCallback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        UiUtil.showToast(replyCallback.popup.context, errorMessage);
        replyCallback.popup.hideProgress();
    }
}
