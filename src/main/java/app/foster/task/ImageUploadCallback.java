package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterApRoomActivity;

import org.json.JSONObject;

/**
 * Called for each finished room image upload.
 */
public class ImageUploadCallback implements d.n.a.e.q {

	public final ImageUploadTask task;
	public final String path;

	public ImageUploadCallback(ImageUploadTask task, String path) {
		this.task = task;
		this.path = path;
	}

	@Override
	public void a(String p, d.n.a.d.w result, JSONObject json) {
		// The path is added whatever the outcome, so failed uploads also count toward completion.
		task.callback.activity.pendingPaths.add(path);
		task.callback.activity.roomImages.add(path);
		// Once every selected image has been handled, close the dialog and refresh
		if (task.callback.activity.pendingPaths.size() == task.callback.activity.selectedPaths.size()) {
			task.callback.activity.progressDialog.dismiss();
			FosterApRoomActivity.refreshImages(task.callback.activity);
		}
	}
}
