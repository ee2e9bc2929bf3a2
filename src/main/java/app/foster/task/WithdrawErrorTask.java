/*
 * Handles a failed withdrawal request on the main thread by toasting the message and hiding the
 * loading indicator.
 */
package app.foster.task;

import app.util.UiUtil;

public class WithdrawErrorTask implements Runnable {
	public final String message;
	public final WithdrawCallback callback;

	public WithdrawErrorTask(WithdrawCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(callback.activity.context, message);
		callback.activity.hideLoading();
	}
}
