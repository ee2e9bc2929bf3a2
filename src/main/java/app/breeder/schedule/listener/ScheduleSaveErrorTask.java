/*
 * Toasts the save failure message and then hides the edit activity's loading indicator, leaving
 * the activity open.
 */
package app.breeder.schedule.listener;

import app.util.UiUtil;

public class ScheduleSaveErrorTask implements Runnable {
	public final ScheduleSaveCallback owner;
	public final String message;

	public ScheduleSaveErrorTask(ScheduleSaveCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.hideLoading();
	}

}
