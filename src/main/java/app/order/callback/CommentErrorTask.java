/*
 * Shows the failure message of a comment request as a toast on the activity's context.
 * CommentCallback posts it to the UI thread.
 */
package app.order.callback;

import app.util.UiUtil;

public class CommentErrorTask implements Runnable {

    public final CommentCallback owner;
    public final String message;

    public CommentErrorTask(CommentCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
