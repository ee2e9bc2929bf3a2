/*
 * Handles the end of an upload for FosterMyInfoActivity, using the storage key built by
 * UploadRunnable. A failed upload shows a toast and hides the loading indicator. A successful one
 * either sets the cover image or adds the key as a photo, depending on coverPicking.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMyInfoActivity;

import org.json.JSONObject;

import app.util.ImageUrls;
import app.util.UiUtil;
import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

public class UploadResultListener implements UpCompletionHandler
{

	public final UploadRunnable owner;
	public final String key;

	public UploadResultListener(UploadRunnable owner, String key)
	{
		this.owner = owner;
		this.key = key;
	}

	@Override
	public void complete(String response, ResponseInfo result, JSONObject requestData)
	{
		if (!result.isOK())
		{
			UiUtil.showToast(owner.owner.activity.context, "上传失败");
			owner.owner.activity.hideLoading();
			return;
		}
		if (owner.owner.activity.coverPicking)
		{
			owner.owner.activity.coverImage = key;
			// The image view loads the URL that ImageUrls.url5v3 builds from the stored key.
			Glide.with(owner.owner.activity.context).load(ImageUrls.url5v3(owner.owner.activity.coverImage)).into(owner.owner.activity.ivCoverImage);
			owner.owner.activity.hideLoading();
		}
		else
		{
			// This branch does not call hideLoading itself.
			FosterMyInfoActivity.addPhotoUrl(owner.owner.activity, key);
		}
	}
}
