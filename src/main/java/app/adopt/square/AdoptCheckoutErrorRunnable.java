/*
 * Handles a failed checkout-data request on the UI thread. It toasts the message, hides loading
 * and ends the pull-to-refresh so the scroll view leaves its refreshing state.
 */
package app.adopt.square;

import app.util.UiUtil;

public class AdoptCheckoutErrorRunnable implements Runnable {

	private final AdoptCheckoutRequestCallback callback;

	private final String message;

	public AdoptCheckoutErrorRunnable(AdoptCheckoutRequestCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {

		UiUtil.showToast(callback.activity.context, message);
		callback.activity.hideLoading();
		callback.activity.scrollView.onRefreshComplete();

	}

}
