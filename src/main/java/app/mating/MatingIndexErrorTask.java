/*
 * Shows the message from a failed list request as a toast and ends the pull-to-refresh, so the
 * gesture can be repeated.
 */
package app.mating;

import app.util.UiUtil;

public class MatingIndexErrorTask implements Runnable {

    public final MatingIndexRequestCallback parent;
    public final String message;

    public MatingIndexErrorTask(MatingIndexRequestCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
        parent.activity.pullToRefreshView.onRefreshComplete();
    }
}
