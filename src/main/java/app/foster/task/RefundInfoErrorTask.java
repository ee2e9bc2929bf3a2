/*
 * Runs on the UI thread when loading refund info fails: it shows the message, clears the loading
 * indicator and closes the refund screen.
 */
package app.foster.task;

import app.util.UiUtil;

/**
 * Shows the error, then closes the refund screen.
 */
public class RefundInfoErrorTask implements Runnable {
	public final String message;
	public final RefundInfoCallback callback;

	public RefundInfoErrorTask(RefundInfoCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(callback.activity.context, message);
		callback.activity.hideLoading();
		// finish comes last, so the toast and the loading reset happen before the screen closes.
		callback.activity.finish();
	}
}
