/*
 * On a failed pet purchase list request, shows the message and ends the pull-to-refresh state of
 * the selection screen.
 */
package app.breeder.feedback.ui;

import app.util.UiUtil;

// 请求失败
public class PetbuyListErrorTask implements Runnable {

	public final PetbuyListRequestCallback owner;
	public final String message;
	
	public PetbuyListErrorTask(PetbuyListRequestCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.scrollView.onRefreshComplete();
	}
	
}
