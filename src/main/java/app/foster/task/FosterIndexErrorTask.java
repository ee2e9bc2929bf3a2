package app.foster.task;

import app.util.UiUtil;

/**
 * Shows a foster info load error and ends the refresh state.
 */
public class FosterIndexErrorTask implements Runnable {
	public final String message;
	public final FosterIndexCallback callback;

	public FosterIndexErrorTask(FosterIndexCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(callback.activity.context, message);
		callback.activity.scrollView.onRefreshComplete();
	}
}
