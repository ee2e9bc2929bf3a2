package app.fensavel.callback;

import app.util.UiUtil;

/**
 * Shows the parent list failure and ends the refresh state via refreshScroll.onRefreshComplete().
 */
public class FensavelParentListErrorTask implements Runnable {
	public final FensavelParentListCallback owner;
	public final String message;

	public FensavelParentListErrorTask(FensavelParentListCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);

		owner.activity.refreshScroll.onRefreshComplete();
	}

}
