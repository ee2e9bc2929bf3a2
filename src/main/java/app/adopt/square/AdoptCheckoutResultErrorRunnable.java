/*
 * Runs on the UI thread when the payment-result request fails. It toasts the error message and
 * hides the checkout loading indicator.
 */
package app.adopt.square;

import app.util.UiUtil;

public class AdoptCheckoutResultErrorRunnable implements Runnable {

	private final AdoptCheckoutResultCallback callback;

	private final String message;

	public AdoptCheckoutResultErrorRunnable(AdoptCheckoutResultCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {

		UiUtil.showToast(callback.activity.context, message);
		callback.activity.hideLoading();

	}

}
