/*
 * Runnable that AlipayCheckoutCallback posts with its error text. It reaches the owner's activity
 * for both the toast context and the loading dialog.
 */
package app.donate.callback;

import app.util.UiUtil;

/**
 * Shows a checkout error and dismisses the progress dialog on the UI thread.
 */
public class AlipayCheckoutErrorTask implements Runnable {
	public final AlipayCheckoutCallback owner;
	/**
	 * Shown exactly as given in the toast.
	 */
	public final String error;

	public AlipayCheckoutErrorTask(AlipayCheckoutCallback owner, String error) {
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
