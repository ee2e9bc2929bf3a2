/*
 * Runs on the UI thread after the request made before the cover upload fails. It shows the message
 * and hides the loading indicator.
 */
package app.breeder.petbuy;

import app.util.UiUtil;

// Runnable that reports a cover upload failure
public class PetbuyUploadErrorTask implements Runnable {

	public final PetbuyUploadResponseHandler handler;
	public final String message;

	public PetbuyUploadErrorTask(PetbuyUploadResponseHandler handler, String message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(handler.activity.context, message);
		handler.activity.hideLoading();
	}
}
