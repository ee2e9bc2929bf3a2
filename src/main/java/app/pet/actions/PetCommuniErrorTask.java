/*
 * UI-thread handler for a failed apply deletion. It toasts the message and hides the activity's
 * loading indicator.
 */
package app.pet.actions;

import app.util.UiUtil;

public class PetCommuniErrorTask implements Runnable {

	public final PetCommuniDeleteCallback owner;
	public final String info;

	public PetCommuniErrorTask(PetCommuniDeleteCallback owner, String info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, info);
		owner.activity.hideLoading();
	}
}
