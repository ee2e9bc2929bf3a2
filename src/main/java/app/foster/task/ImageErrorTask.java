package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterApRoomActivity;

import app.util.UiUtil;

/**
 * Shows an image upload error and counts the image as handled, as a failed upload is; the last
 * image handled dismisses the progress dialog and refreshes the images.
 */
public class ImageErrorTask implements Runnable {
	public final ImageCallback callback;
	public final String message;

	public ImageErrorTask(ImageCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(callback.activity.context, message);
		callback.activity.pendingPaths.add(callback.path);
		if (callback.activity.pendingPaths.size() == callback.activity.selectedPaths.size()) {
			callback.activity.progressDialog.dismiss();
			FosterApRoomActivity.refreshImages(callback.activity);
		}
	}
}
