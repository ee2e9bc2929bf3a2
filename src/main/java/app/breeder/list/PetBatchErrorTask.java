/*
 * Runs on the UI thread after a failed batch-list request: it toasts the failure message, then
 * ends the refresh so the pull spinner stops.
 */
package app.breeder.list;

import app.util.UiUtil;

public class PetBatchErrorTask implements Runnable {
    public final PetBatchCallback owner;
    public final String message;
    public PetBatchErrorTask(PetBatchCallback callback, String message) {
        owner = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.fragment.context, message);
        owner.fragment.refreshView.onRefreshComplete();
    }
}
