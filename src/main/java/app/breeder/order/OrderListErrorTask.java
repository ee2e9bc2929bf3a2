/*
 * Runs on the UI thread after an order-list request fails. It shows the failure message as a
 * toast, then marks the pull-to-refresh as complete.
 */
package app.breeder.order;

import app.util.UiUtil;

// Runnable that reports an order-list request failure
public class OrderListErrorTask implements Runnable {

	public final OrderListResponseHandler handler;
	public final String message;

	public OrderListErrorTask(OrderListResponseHandler handler, String message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(handler.activity.context, message);
		handler.activity.refreshLayout.onRefreshComplete();
	}
}
