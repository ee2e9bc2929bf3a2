/*
 * Shows a failed detail request's message and ends the pull-to-refresh, which FosterInfoLoadTask
 * ends after a response.
 */
package app.foster.task;

import app.util.UiUtil;

public class InfoErrorTask implements Runnable {
	public final String message;
	public final FosterInfoCallback callback;

	public InfoErrorTask(FosterInfoCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(callback.activity.context, message);
		callback.activity.scrollWrap.onRefreshComplete();
	}
}
