/*
 * Runs on the UI thread when order creation fails. It toasts the error message and hides the
 * checkout loading indicator.
 */
package app.adopt.square;

import app.util.UiUtil;

public class AdoptCheckoutOrderErrorRunnable implements Runnable {

	private final AdoptCheckoutOrderCallback callback;

	private final String message;

	public AdoptCheckoutOrderErrorRunnable(AdoptCheckoutOrderCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {

		UiUtil.showToast(callback.activity.context, message);
		callback.activity.hideLoading();

	}

}
