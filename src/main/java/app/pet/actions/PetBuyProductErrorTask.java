package app.pet.actions;

import app.util.UiUtil;

/**
 * Shows a failed product list load on the UI thread and ends the pull refresh.
 */
public class PetBuyProductErrorTask implements Runnable {

	public final PetBuyProductCallback owner;
	public final String message;

	public PetBuyProductErrorTask(PetBuyProductCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
		// Stops the pull-to-refresh state so the view does not stay stuck refreshing.
		owner.activity.scrollView.onRefreshComplete();
	}
}
