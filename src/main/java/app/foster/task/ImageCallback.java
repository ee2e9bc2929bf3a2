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
	public void onSuccess(String path) {
		// The server string is passed on as the upload argument; the local file is the path field.
		activity.runOnUiThread(new ImageUploadTask(this, path));
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new ImageErrorTask(this, message));
	}
}
