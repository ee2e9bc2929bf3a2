package app.foster.task;

import app.util.UiUtil;

/**
 * Shows why a report could not be submitted.
 */
public class ReportErrorTask implements Runnable {
	public final String message;
	public final ReportCallback callback;

	public ReportErrorTask(ReportCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(callback.activity.context, message);
	}
}
