/*
 * Shows the failure message and hides the loading indicator when the request made before a cover
 * upload fails, so no upload starts.
 */
package app.breeder.batch.ui;

import app.util.UiUtil;

// 请求失败
public class UploadErrorTask implements Runnable {

	public final UploadRequestCallback owner;
	public final String message;
	
	public UploadErrorTask(UploadRequestCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.hideLoading();
	}
	
}
