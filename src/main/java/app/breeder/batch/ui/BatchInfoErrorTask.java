/*
 * Runs on the UI thread after the batch detail request fails and shows the failure message as a
 * toast on the edit screen.
 */
package app.breeder.batch.ui;

import app.util.UiUtil;

// 请求失败
public class BatchInfoErrorTask implements Runnable {

	public final BatchInfoRequestCallback owner;
	public final String message;
	
	public BatchInfoErrorTask(BatchInfoRequestCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
	}
	
}
