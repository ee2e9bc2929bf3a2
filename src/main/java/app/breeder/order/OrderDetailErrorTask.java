/*
 * Runs on the UI thread after an order-detail request fails. It shows the failure message as a
 * toast, then marks the pull-to-refresh as complete.
 */
package app.breeder.order;

import app.util.UiUtil;

// Runnable that reports an order-detail request failure
public class OrderDetailErrorTask implements Runnable {

	public final OrderDetailResponseHandler handler;
	public final String message;

	public OrderDetailErrorTask(OrderDetailResponseHandler handler, String message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(handler.activity.context, message);
		handler.activity.refreshLayout.onRefreshComplete();
	}
}
