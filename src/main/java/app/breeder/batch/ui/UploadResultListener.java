package app.breeder.batch.ui;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchEditActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import app.util.UiUtil;

import org.json.JSONObject;

// 处理上传结果
public class UploadResultListener implements UpCompletionHandler {

	public final UploadTask owner;
	
	public UploadResultListener(UploadTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void complete(String before, ResponseInfo result, JSONObject obj) {
		// A failed result or a null JSON object is a failed upload; otherwise the cover is shown for
		// this batch.
		if (obj != null && result.isOK()) {
			BreederBatchEditActivity.showCover(owner.owner.activity, owner.owner.objectKey);
		} else {
			UiUtil.showToast(owner.owner.activity.context, "上传失败");
		}
		// Runs on both paths so the loading state always ends.
		owner.owner.activity.hideLoading();
	}
	
}
