package app.donate.callback;

import app.util.UiUtil;

/**
 * Shows a checkout error and dismisses the progress dialog on the UI thread.
 */
public class CheckoutErrorTask2 implements Runnable {
	public final AlipayCheckoutCallback owner;
	public final String error;

	public CheckoutErrorTask2(AlipayCheckoutCallback owner, String error) {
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
