/*
 * Runs on the UI thread after the pet save request fails. It shows the failure message as a toast
 * and hides the loading indicator.
 */
package app.breeder.petbuy;

import app.util.UiUtil;

// Runnable that reports a save request failure
public class PetbuySaveErrorTask implements Runnable {

	public final PetbuySaveResponseHandler handler;
	public final String message;

	public PetbuySaveErrorTask(PetbuySaveResponseHandler handler, String message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(handler.activity.context, message);
		handler.activity.hideLoading();
	}
}
