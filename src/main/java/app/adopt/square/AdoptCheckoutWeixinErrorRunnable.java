/*
 * Runs on the UI thread when the Weixin payment request fails. It toasts the error message and
 * hides the checkout loading indicator.
 */
package app.adopt.square;

import app.util.UiUtil;

public class AdoptCheckoutWeixinErrorRunnable implements Runnable {

	private final AdoptCheckoutWeixinCallback callback;

	private final String message;

	public AdoptCheckoutWeixinErrorRunnable(AdoptCheckoutWeixinCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {

		UiUtil.showToast(callback.activity.context, message);
		callback.activity.hideLoading();

	}

}
