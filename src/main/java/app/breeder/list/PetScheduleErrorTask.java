/*
 * Runs on the UI thread after a failed schedule-list request: it toasts the failure message and
 * then ends the refresh so the pull spinner stops.
 */
package app.breeder.list;

import app.util.UiUtil;

public class PetScheduleErrorTask implements Runnable {
    public final PetScheduleCallback owner;
    public final String message;
    public PetScheduleErrorTask(PetScheduleCallback callback, String message) {
        owner = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.fragment.context, message);
        owner.fragment.refreshView.onRefreshComplete();
    }
}
