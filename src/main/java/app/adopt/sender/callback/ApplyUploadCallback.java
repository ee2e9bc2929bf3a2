/*
 * Starts the photo upload once an upload token arrives: success runs ApplyUploadTask on the UI
 * thread, which puts the image with the Qiniu UploadManager, and failure runs ApplyUploadFailTask
 * to dismiss the progress dialog and show the error.
 */
package app.adopt.sender.callback;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendApplyActivity;

import app.api.ResultCallback;

public class ApplyUploadCallback implements ResultCallback<String> {

	public final AdoptSendApplyActivity activity;
	/**
	 * Storage key for this upload, carried down the callback chain until ApplyPhotoRefreshTask
	 * stores it as the activity's imageKey.
	 */
	public final String key;

	public ApplyUploadCallback(AdoptSendApplyActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public void onFailure(String tag, String msg) {
		activity.runOnUiThread(new ApplyUploadFailTask(this, msg));
	}

	@Override
	public void onSuccess(String token) {
		// The upload token becomes the third argument of the upload call.
		activity.runOnUiThread(new ApplyUploadTask(this, token));
	}

}
