/*
 * After a failed parent-info request, shows the message as a toast and ends the parent screen's
 * pull-to-refresh, leaving the shown parent unchanged.
 */
package app.lanradex.listeners;

import app.util.UiUtil;

public class ParentInfoLoadErrorTask implements Runnable {
    public final ParentInfoResponseCallback owner;
    public final String message;

    public ParentInfoLoadErrorTask(ParentInfoResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollView.onRefreshComplete();
    }
}
