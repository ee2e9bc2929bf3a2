/*
 * Shows the schedule load failure message as a toast on the UI thread and leaves the edit
 * activity's fields untouched.
 */
package app.breeder.schedule.listener;

import app.util.UiUtil;

public class ScheduleLoadErrorTask implements Runnable {
	public final ScheduleLoadCallback owner;
	public final String message;

	public ScheduleLoadErrorTask(ScheduleLoadCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
	}

}
