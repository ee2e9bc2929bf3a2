/*
 * Shows the failure message of the pet info request as a toast on the UI thread, and changes no
 * loading or refresh state.
 */
package app.breeder.petbuy;

import app.util.UiUtil;

// Runnable that reports a pet info request failure
public class PetbuyInfoErrorTask implements Runnable {

	public final PetbuyInfoResponseHandler handler;
	public final String message;

	public PetbuyInfoErrorTask(PetbuyInfoResponseHandler handler, String message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(handler.activity.context, message);
	}
}
