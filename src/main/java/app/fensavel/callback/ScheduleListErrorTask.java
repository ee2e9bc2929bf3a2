/*
 * Runs on the UI thread after a failed schedule-list request: it toasts the error message and ends
 * the pull-to-refresh.
 */
package app.fensavel.callback;

import app.util.UiUtil;

public class ScheduleListErrorTask implements Runnable {

    public final ScheduleListResponseCallback owner;

    public final String message;


    public ScheduleListErrorTask(ScheduleListResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {

        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshScroll.onRefreshComplete();
    }

}
