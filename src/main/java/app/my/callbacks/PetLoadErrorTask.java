/*
 * Shows the load error message as a toast; the edit screen stays open.
 */
package app.my.callbacks;

import app.util.UiUtil;

public class PetLoadErrorTask implements Runnable {
	public final PetLoadCallback owner;
	public final String message;

	public PetLoadErrorTask(PetLoadCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
	}
}
