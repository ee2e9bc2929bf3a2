package app.pet.actions;

import app.util.UiUtil;

/**
 * Shows a failed buy-more list load on the UI thread and ends the pull refresh.
 */
public class PetBuyMoreErrorTask implements Runnable {

	public final PetBuyMoreCallback owner;
	public final String message;

	public PetBuyMoreErrorTask(PetBuyMoreCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
		// This ends the scroll view's pull-to-refresh state after a failure, the same way the
		// parser does after success.
		owner.activity.scrollView.onRefreshComplete();
	}
}
