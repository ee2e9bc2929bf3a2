/*
 * Shows the failure message as a toast and ends the pull-to-refresh on AdoptIndexFragment, so a
 * failed page does not leave the indicator spinning.
 */
package app.adopt.ui;

import app.util.UiUtil;

/**
 * Adoptable pet list load failure
 *
 */
public class PetListErrorTask implements Runnable {
	public final PetListCallback owner;
	public final String message;
	
	public PetListErrorTask(PetListCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		// Show error message
		UiUtil.showToast(owner.owner.context, message);
        owner.owner.mPullToRefreshScrollView.onRefreshComplete();
	}
}
