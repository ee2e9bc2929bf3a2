/*
 * Runs on the UI thread after the Alipay order-info request fails. It shows the failure message as
 * a toast and hides the checkout loading indicator.
 */
package app.adopt.square;

import app.util.UiUtil;

public class AdoptCheckoutAlipayErrorRunnable implements Runnable {

	private final AdoptCheckoutAlipayCallback callback;

	private final String message;

	public AdoptCheckoutAlipayErrorRunnable(AdoptCheckoutAlipayCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {

		UiUtil.showToast(callback.activity.context, message);
		callback.activity.hideLoading();

	}

}
