package app.pet.actions;

import app.util.UiUtil;

/**
 * Shows a report submission failure message on the UI thread.
 */
public class ReportSubmitError implements Runnable {

	public final PetBuyReportCallback owner;
	public final String message;

	public ReportSubmitError(PetBuyReportCallback owner, String info) {
		this.owner = owner;
		this.message = info;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
	}
}
