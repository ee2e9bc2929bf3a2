/*
 * Toasts the list load failure and ends the pull-to-refresh spinner so the list can be pulled
 * again; schedules already loaded stay in place.
 */
package app.breeder.schedule.listener;

import app.util.UiUtil;

public class ScheduleSelectErrorTask implements Runnable {
	public final ScheduleSelectCallback owner;
	public final String message;

	public ScheduleSelectErrorTask(ScheduleSelectCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);

		owner.activity.scrollView.onRefreshComplete();
	}

}
