package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyReportActivity;

import app.api.ResultCallback;

/**
 * Callback for report submission, and responses and failures are handled on the UI thread.
 */
public class PetBuyReportCallback implements ResultCallback<String> {

	public final PetBuyReportActivity activity;

	public PetBuyReportCallback(PetBuyReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String rc, String info) {
		activity.runOnUiThread(new ReportSubmitError(this, info));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new ReportSubmitResult(this, json));
	}
}
