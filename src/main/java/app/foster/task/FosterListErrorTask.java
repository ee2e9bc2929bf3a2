package app.foster.task;

import app.util.UiUtil;

/**
 * Shows a foster list load error on the UI thread and ends the refresh state.
 */
public class FosterListErrorTask implements Runnable {
	public final FosterListCallback callback;
	public final String message;

	public FosterListErrorTask(FosterListCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(callback.activity.context, message);
		callback.activity.scrollView.onRefreshComplete();
	}
}
