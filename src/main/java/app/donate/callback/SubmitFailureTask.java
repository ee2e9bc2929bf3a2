/*
 * Shows the SubmitCallback failure message as a toast on the UI thread. Unlike SubmitErrorTask, it
 * leaves the loading state as it is.
 */
package app.donate.callback;

import app.util.UiUtil;

public class SubmitFailureTask implements Runnable {
	public final SubmitCallback owner;
	public final String errorMessage;

	public SubmitFailureTask(SubmitCallback owner, String errorMessage) {
		super();
		this.owner = owner;
		this.errorMessage = errorMessage;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, errorMessage);
	}
}
