/*
 * Finishes one image upload. Every completion is counted in pendingPaths, a success also adds the
 * remote key to roomImages, and a failure toasts.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterApRoomActivity;

import org.json.JSONObject;

import app.util.UiUtil;

public class ImageUploadCallback implements com.qiniu.android.storage.UpCompletionHandler {

	public final ImageUploadTask task;
	public final String path;

	public ImageUploadCallback(ImageUploadTask task, String path) {
		this.task = task;
		this.path = path;
	}

	@Override
	public void complete(String p, com.qiniu.android.http.ResponseInfo result, JSONObject json) {
		// path is the remote key built by ImageUploadTask, not the local file; with 3 selected
		// images and one failure, the third completion makes both sizes 3.
		task.callback.activity.pendingPaths.add(path);
		if (result.isOK()) {
			task.callback.activity.roomImages.add(path);
		} else {
			UiUtil.showToast(task.callback.activity.context, "上传失败");
		}
		// Once every selected image has been handled, close the dialog and refresh
		if (task.callback.activity.pendingPaths.size() == task.callback.activity.selectedPaths.size()) {
			task.callback.activity.progressDialog.dismiss();
			FosterApRoomActivity.refreshImages(task.callback.activity);
		}
	}
}
