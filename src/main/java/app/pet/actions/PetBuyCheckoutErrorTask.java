package app.pet.actions;

import app.util.UiUtil;

/**
 * Dismisses the loading dialog and then shows the failure message.
 */
public class PetBuyCheckoutErrorTask implements Runnable {

	public final PetDetailCallback owner;
	public final String message;

	public PetBuyCheckoutErrorTask(PetDetailCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		owner.activity.hideLoading();
		UiUtil.showToast(owner.activity.context, message);
	}
}
