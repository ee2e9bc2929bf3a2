/*
 * Runs on the UI thread after a failed duty-list load: it shows the server message as a toast,
 * then ends both the pull-to-refresh and the activity's refreshing state.
 */
package app.adopt.duty;

import app.util.UiUtil;

public class DutyListErrorTask implements Runnable{

    public final DutyListLoadCallback parent;
    public final String message;

    public DutyListErrorTask(DutyListLoadCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
        parent.activity.refreshScrollView.onRefreshComplete();
        parent.activity.stopRefreshing();
    }
}
