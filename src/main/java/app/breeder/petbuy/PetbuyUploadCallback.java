package app.breeder.petbuy;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import app.util.UiUtil;

import org.json.JSONObject;

// Shows the uploaded cover, or a failure toast when no response came back
public class PetbuyUploadCallback implements UpCompletionHandler {

	public final PetbuyUploadTask task;

	public PetbuyUploadCallback(PetbuyUploadTask task) {
		this.task = task;
	}

	@Override
	public void complete(String cdnKey, ResponseInfo result, JSONObject args) {
		// A null args means the upload returned no response; only a non-null value shows the
		// chosen local file as the cover.
		if (args != null) {
			BreederPetbuyEditActivity.showCover(task.handler.activity, task.handler.path);
		} else {
			UiUtil.showToast(task.handler.activity.context, "上传失败");
		}
		// The loading dialog closes on both outcomes.
		task.handler.activity.hideLoading();
	}
}
