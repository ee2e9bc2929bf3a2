/*
 * Runs on the UI thread after a failed notes request for a batch profile: it toasts the error
 * message and ends the pull-to-refresh.
 */
package app.fensavel.callback;

import app.util.UiUtil;

public class BatchProfileNotesErrorTask implements Runnable {

    public final BatchProfileNotesResponseCallback owner;

    public final String message;


    public BatchProfileNotesErrorTask(BatchProfileNotesResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {

        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshScroll.onRefreshComplete();
    }

}
