/*
 * On a failed feedback list request, shows the message and ends the pull-to-refresh state of the
 * feedback list screen.
 */
package app.breeder.feedback.ui;

import app.util.UiUtil;

// 请求失败
public class FeedbackListErrorTask implements Runnable {

	public final FeedbackListRequestCallback owner;
	public final String message;
	
	public FeedbackListErrorTask(FeedbackListRequestCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.scrollView.onRefreshComplete();
	}
	
}
