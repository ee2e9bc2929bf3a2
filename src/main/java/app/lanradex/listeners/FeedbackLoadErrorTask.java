/*
 * After a failed feedback request, shows the message as a toast and ends the feedback screen's
 * pull-to-refresh so the user can pull again.
 */
package app.lanradex.listeners;

import app.util.UiUtil;

public class FeedbackLoadErrorTask implements Runnable {
    public final FeedbackResponseCallback owner;
    public final String message;

    public FeedbackLoadErrorTask(FeedbackResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollView.onRefreshComplete();
    }
}
