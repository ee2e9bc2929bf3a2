/*
 * Shows the failure message of an order deletion request as a toast on the detail activity's
 * context, on the UI thread.
 */
package app.order.callback;

import app.util.UiUtil;

public class DeleteOrderErrorTask implements Runnable {

    public final DeleteOrderCallback owner;
    public final String message;

    public DeleteOrderErrorTask(DeleteOrderCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
