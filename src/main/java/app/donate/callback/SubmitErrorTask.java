/*
 * Runs on the UI thread when the package submission fails, toasting the error and hiding the
 * activity's loading indicator.
 */
package app.donate.callback;

import app.util.UiUtil;

public class SubmitErrorTask implements Runnable {
	public final SubmitResultCallback owner;
	public final String error;

	public SubmitErrorTask(SubmitResultCallback owner, String error) {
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
