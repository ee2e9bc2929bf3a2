/*
 * Runs on the UI thread after a failed order request. It shows the error message as a toast and
 * ends the pull-to-refresh animation so the list can be pulled again.
 */
package app.home;

import app.util.UiUtil;

public class OrderErrorRunnable implements Runnable {
    public final OrderListCallback callback;
    public final String message;

    public OrderErrorRunnable(OrderListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.activity, message);
        callback.fragment.refreshView.onRefreshComplete();
    }
}
