/*
 * After a failed batch list request, shows the message and ends the pull-to-refresh state of the
 * selection screen.
 */
package app.breeder.batch.ui;

import app.util.UiUtil;

// 请求失败
public class BatchListErrorTask implements Runnable {

	public final BatchListRequestCallback owner;
	public final String message;
	
	public BatchListErrorTask(BatchListRequestCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.scrollView.onRefreshComplete();
	}
	
}
