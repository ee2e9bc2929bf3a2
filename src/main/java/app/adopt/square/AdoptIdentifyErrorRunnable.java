/*
 * Runs on the UI thread when the identity check request fails. It toasts the error message and
 * hides the loading indicator.
 */
package app.adopt.square;

import app.util.UiUtil;

public class AdoptIdentifyErrorRunnable implements Runnable {

	private final AdoptIdentifyRequestCallback callback;

	private final String message;

	public AdoptIdentifyErrorRunnable(AdoptIdentifyRequestCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {

		UiUtil.showToast(callback.activity.context, message);
		callback.activity.hideLoading();

	}

}
