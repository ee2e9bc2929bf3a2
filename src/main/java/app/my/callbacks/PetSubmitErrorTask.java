/*
 * Dismisses the loading indicator before showing the error, so the form can be submitted again.
 */
package app.my.callbacks;

import app.util.UiUtil;

public class PetSubmitErrorTask implements Runnable {
	public final PetSubmitCallback owner;
	public final String message;

	public PetSubmitErrorTask(PetSubmitCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		owner.activity.hideLoading();
		UiUtil.showToast(owner.activity.context, message);
	}
}
