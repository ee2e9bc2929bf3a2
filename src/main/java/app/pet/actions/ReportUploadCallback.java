/*
 * Receives the result of the upload-token request for one photo. The token goes to
 * ReportImageUploadTask on the UI thread and failures go to ReportErrorShow. filePath travels
 * along to the upload.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyReportActivity;

import app.api.ResultCallback;

public class ReportUploadCallback implements ResultCallback<String> {

	public final PetBuyReportActivity activity;
	public final String filePath;

	public ReportUploadCallback(PetBuyReportActivity a, String path) {
		this.activity = a;
		this.filePath = path;
	}

	@Override
	public void onFailure(String ec, String info) {
		activity.runOnUiThread(new ReportErrorShow(this, info));
	}

	@Override
	public void onSuccess(String token) {
		activity.runOnUiThread(new ReportImageUploadTask(this, token));
	}

}
