/*
 * Failure counterpart of WeixinCheckoutTask for the same callback. It toasts the message as given
 * and always hides loading, with no parsing.
 */
package app.donate.callback;

import app.util.UiUtil;

/**
 * Shows a WeChat pay token error and dismisses the progress dialog on the UI thread.
 */
public class WeixinCheckoutErrorTask implements Runnable {
	public final WeixinCheckoutCallback owner;
	public final String error;

	public WeixinCheckoutErrorTask(WeixinCheckoutCallback owner, String error) {
		super();
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, error);
		owner.activity.hideLoading();
	}
}
