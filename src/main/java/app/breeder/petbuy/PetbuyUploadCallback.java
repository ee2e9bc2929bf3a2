package app.breeder.petbuy;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import app.util.UiUtil;

import org.json.JSONObject;

// Shows the uploaded cover, or a failure toast when the upload did not succeed
public class PetbuyUploadCallback implements UpCompletionHandler {

	public final PetbuyUploadTask task;

	public PetbuyUploadCallback(PetbuyUploadTask task) {
		this.task = task;
	}

	@Override
	public void complete(String cdnKey, ResponseInfo result, JSONObject args) {
		// A null args or a failed status means the upload did not succeed; only a successful
		// upload shows the uploaded key as the cover.
		if (args != null && result.isOK()) {
			BreederPetbuyEditActivity.showCover(task.handler.activity, task.handler.key);
		} else {
			UiUtil.showToast(task.handler.activity.context, "上传失败");
		}
		// The loading dialog closes on both outcomes.
		task.handler.activity.hideLoading();
	}
}
