/*
 * Reports a failed order list load through the activity of the callback that created this task,
 * and clears both busy indicators.
 */
package app.adopt.square;

import app.util.UiUtil;

public class AdoptOrderListErrorRunnable implements Runnable {

	private final AdoptOrderListRequestCallback callback;

	private final String message;

	public AdoptOrderListErrorRunnable(AdoptOrderListRequestCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {

		UiUtil.showToast(callback.activity.context, message);
		// Ending the refresh and also hiding loading leaves neither indicator running after the
		// failure.
		callback.activity.scrollView.onRefreshComplete();
		callback.activity.hideLoading();

	}

}
