/*
 * Runs on the UI thread after a failed batch-list request: it shows the error message as a toast,
 * then ends the pull-to-refresh so the list can be pulled again.
 */
package app.fensavel.callback;

import app.util.UiUtil;

public class BatchListErrorTask implements Runnable {

    public final BatchListResponseCallback owner;

    public final String message;


    public BatchListErrorTask(BatchListResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {

        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshScroll.onRefreshComplete();
    }

}
