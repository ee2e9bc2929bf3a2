/*
 * UI-thread handler for a failed search. It toasts the message and hides the loading indicator.
 */
package app.pet.actions;

import app.util.UiUtil;

public class PetSearchErrorTask implements Runnable {

	public final PetSearchCallback owner;
	public final String message;

	public PetSearchErrorTask(PetSearchCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.hideLoading();
	}
}
