/*
 * UI-thread failure handler for the detail check. It hides loading before the toast, so the
 * spinner is already gone when the message appears.
 */
package app.pet.actions;

import app.util.UiUtil;

/**
 * Dismisses the loading dialog and then shows the failure message.
 */
public class PetDetailCheckErrorTask implements Runnable {

	public final PetDetailCheckCallback owner;
	public final String message;

	public PetDetailCheckErrorTask(PetDetailCheckCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		owner.activity.hideLoading();
		UiUtil.showToast(owner.activity.context, message);
	}
}
