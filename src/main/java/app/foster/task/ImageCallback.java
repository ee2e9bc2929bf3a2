package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterApRoomActivity;

/**
 * Receives the server reply to an image upload request.
 */
public class ImageCallback implements ResultCallback<String> {
	public final FosterApRoomActivity activity;
	public final String path;

	public ImageCallback(FosterApRoomActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void onSuccess(String token) {
		// The upload token is passed on to the upload task; the local file is the path field.
		activity.runOnUiThread(new ImageUploadTask(this, token));
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new ImageErrorTask(this, message));
	}
}
