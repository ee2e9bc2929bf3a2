package app.pet.actions;

import app.util.UiUtil;

/**
 * Shows the error and closes the progress dialog when fetching the upload token fails.
 */
public class ReportErrorShow implements Runnable {

	public final ReportUploadCallback owner;
	public final String message;

	public ReportErrorShow(ReportUploadCallback owner, String info) {
		this.owner = owner;
		this.message = info;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.progressDialog.dismiss();
	}
}
