/*
 * Runs on the UI thread after a failed Petbuy list request: it toasts the failure message, then
 * ends the refresh so the spinner stops.
 */
package app.breeder.list;

import app.util.UiUtil;

public class PetbuyErrorTask implements Runnable {
    public final PetbuyCallback owner;
    public final String message;
    public PetbuyErrorTask(PetbuyCallback callback, String message) {
        owner = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.fragment.context, message);
        owner.fragment.refreshView.onRefreshComplete();
    }
}
