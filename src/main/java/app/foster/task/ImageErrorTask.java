package app.foster.task;

import app.util.UiUtil;

/**
 * Shows an image upload error and dismisses the progress dialog.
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
		callback.activity.progressDialog.dismiss();
	}
}
