/*
 * Shows the failure message of an order detail load as a toast, then ends the scroll view's
 * refresh so the refresh indicator also stops on failure.
 */
package app.order.callback;

import app.util.UiUtil;

public class OrderDetailErrorTask implements Runnable {

    public final OrderDetailLoadCallback owner;
    public final String message;

    public OrderDetailErrorTask(OrderDetailLoadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollView.onRefreshComplete();
    }
}
