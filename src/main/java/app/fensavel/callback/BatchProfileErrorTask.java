/*
 * Runs on the UI thread after a failed batch-profile request: it toasts the error message and ends
 * the pull-to-refresh on the profile screen.
 */
package app.fensavel.callback;

import app.util.UiUtil;

public class BatchProfileErrorTask implements Runnable {

    public final BatchProfileResponseCallback owner;

    public final String message;


    public BatchProfileErrorTask(BatchProfileResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {

        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshScroll.onRefreshComplete();
    }

}
