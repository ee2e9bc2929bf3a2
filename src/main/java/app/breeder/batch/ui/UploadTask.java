/*
 * With the token from the server, starts uploading the chosen file under its object key;
 * UploadResultListener handles the outcome.
 */
package app.breeder.batch.ui;

import com.qiniu.android.storage.UploadManager;

// 请求成功，上传文件
public class UploadTask implements Runnable {

	public final UploadRequestCallback owner;
	public final String token;
	
	public UploadTask(UploadRequestCallback owner, String token) {
		this.owner = owner;
		this.token = token;
	}
	
	@Override
	public void run() {
		// The upload manager is created on first use and then reused from the activity.
		if (owner.activity.uploader == null) {
			owner.activity.uploader = new UploadManager();
		}
		owner.activity.uploader.put(owner.filePath, owner.objectKey, token, new UploadResultListener(this), null);
	}
	
}
