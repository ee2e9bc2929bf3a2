package app.donate.callback;

import app.util.UiUtil;

/**
 * Shows a pay-status error and dismisses the progress dialog on the UI thread.
 */
public class PayErrorTask implements Runnable {
	public final PayStatusCallback owner;
	public final String error;

	public PayErrorTask(PayStatusCallback owner, String error) {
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
