/*
 * Runs on the UI thread when the payment request fails. It toasts the error message and hides the
 * checkout loading indicator.
 */
package app.adopt.square;

import app.util.UiUtil;

public class AdoptCheckoutPayErrorRunnable implements Runnable {

	private final AdoptCheckoutPayCallback callback;

	private final String message;

	public AdoptCheckoutPayErrorRunnable(AdoptCheckoutPayCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {

		UiUtil.showToast(callback.activity.context, message);
		callback.activity.hideLoading();

	}

}
