/*
 * After a failed parent-list request, shows the message as a toast and ends the parent list's
 * pull-to-refresh so another pull is possible.
 */
package app.lanradex.listeners;

import app.util.UiUtil;

public class ParentListLoadErrorTask implements Runnable {
    public final ParentListResponseCallback owner;
    public final String message;

    public ParentListLoadErrorTask(ParentListResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollView.onRefreshComplete();
    }
}
