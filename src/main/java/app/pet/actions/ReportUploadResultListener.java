/*
 * Completion handler for one photo upload. On failure it closes the progress dialog, shows a fixed
 * failure toast and returns without recording anything. On success it records the remote key,
 * deletes the local file and submits the report once every photo has been uploaded.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyReportActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import app.util.FileUtils;
import app.util.UiUtil;

public class ReportUploadResultListener implements UpCompletionHandler {

	public final ReportImageUploadTask owner;
	public final String remoteKey;

	public ReportUploadResultListener(ReportImageUploadTask owner, String remoteKey) {
		this.owner = owner;
		this.remoteKey = remoteKey;
	}

	@Override
	public void complete(String key, ResponseInfo info, JSONObject response) {
		if (!info.isOK()) {
			owner.owner.activity.progressDialog.dismiss();
			UiUtil.showToast(owner.owner.activity.context, "上传失败");
			return;
		}
		// uploadedUrls grows by one for each successful photo. For example, with 3 photos the
		// third success makes its size 3, which equals countPhotosFrom and triggers
		// submitReportFrom.
		owner.owner.activity.uploadedUrls.add(remoteKey);
		FileUtils.deleteFile(owner.owner.filePath);

		// all photos uploaded: submit the report
		if (owner.owner.activity.uploadedUrls.size() == PetBuyReportActivity.countPhotosFrom(owner.owner.activity))
		{
			owner.owner.activity.progressDialog.dismiss();
			PetBuyReportActivity.submitReportFrom(owner.owner.activity);
		}
	}

}
