/*
 * Runs on the UI thread after the receive-date request fails. It shows the message, completes the
 * pull-to-refresh and hides the loading indicator.
 */
package app.breeder.order;

import app.util.UiUtil;

// Runnable that reports a receive-date request failure
public class ReceiveErrorTask implements Runnable {

	public final ReceiveResponseHandler handler;
	public final String message;

	public ReceiveErrorTask(ReceiveResponseHandler handler, String message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(handler.activity.context, message);
		handler.activity.refreshLayout.onRefreshComplete();
		handler.activity.hideLoading();
	}
}
