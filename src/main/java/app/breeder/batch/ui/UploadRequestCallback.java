package app.breeder.batch.ui;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchEditActivity;

import app.api.ResultCallback;

// 请求服务器，成功后上传文件
public class UploadRequestCallback implements ResultCallback<String> {

	public final BreederBatchEditActivity activity;
	public final String filePath;
	public final String objectKey;
	
	/**
	 * filePath and objectKey are kept so the upload step and the cover refresh can use them once the
	 * server answers.
	 */
	public UploadRequestCallback(BreederBatchEditActivity activity, String filePath, String objectKey) {
		this.activity = activity;
		this.filePath = filePath;
		this.objectKey = objectKey;
	}
	
	/**
	 * The server content is passed on to the upload, which runs on the UI thread.
	 */
	@Override
	public void onSuccess(String token) {
		activity.runOnUiThread(new UploadTask(this, token));
	}
	
	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new UploadErrorTask(this, message));
	}

}
