/*
 * Handles a failed refund request on the main thread by hiding the loading indicator and toasting
 * the message.
 */
package app.foster.task;

import app.util.UiUtil;

public class RefundFailTask implements Runnable {
	public final String message;
	public final RefundOrderCallback callback;

	public RefundFailTask(RefundOrderCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		callback.activity.hideLoading();
		UiUtil.showToast(callback.activity.context, message);
	}
}
