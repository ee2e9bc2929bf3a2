package app.adopt.duty;

import app.util.UiUtil;

/**
 * Shows a sender list load error on the UI thread and ends the refresh state.
 */
public class SenderListErrorTask implements Runnable {

    public final SenderListLoadCallback parent;
    public final String message;

    public SenderListErrorTask(SenderListLoadCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
        // The refresh must be stopped on error too, or the pull indicator keeps spinning.
        parent.activity.refreshScrollView.onRefreshComplete();
        parent.activity.stopRefreshing();
    }
}
