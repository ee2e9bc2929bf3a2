/*
 * Toasts the parent profile failure message and stops the pull-to-refresh spinner; the parent,
 * feedbacks and batches already shown stay as they were.
 */
package app.fensavel.callback;

import app.util.UiUtil;

public class FensavelParentErrorTask implements Runnable {
	public final FensavelParentCallback owner;
	public final String message;

	public FensavelParentErrorTask(FensavelParentCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.refreshScroll.onRefreshComplete();
	}

}
