/*
 * Runs on the UI thread after an apply-list load fails. It toasts the error and ends the
 * pull-to-refresh so the spinner stops.
 */
package app.pet.actions;

import app.util.UiUtil;

public class PetCommuniErrorShow implements Runnable {
	public final PetCommuniLoadCallback owner;
	public final String error;

	public PetCommuniErrorShow(PetCommuniLoadCallback owner, String error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, error);
		owner.activity.scrollView.onRefreshComplete();
	}
}
