/*
 * Reports a failed feedback-list request on the UI thread with a toast and ends the
 * pull-to-refresh animation, which would otherwise keep spinning.
 */
package app.fensavel.callback;

import app.util.UiUtil;

/**
 * @desc 毛孩子反馈列表加载错误Runnable
 */
public class FeedbackErrorTask implements Runnable {

	public final FeedbackListCallback owner;
	public final String message;

	public FeedbackErrorTask(FeedbackListCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
    	owner.activity.refreshScroll.onRefreshComplete();
	}

}
