/*
 * Reports a failed request by showing its message as a toast in the callback's activity and then
 * hiding that activity's loading indicator.
 */
package app.adopt.square;

import app.util.UiUtil;

public class AdoptWeixinErrorRunnable implements Runnable {

	private final AdoptWeixinRequestCallback callback;

	private final String message;

	public AdoptWeixinErrorRunnable(AdoptWeixinRequestCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {

		UiUtil.showToast(callback.activity.context, message);
		callback.activity.hideLoading();

	}

}
