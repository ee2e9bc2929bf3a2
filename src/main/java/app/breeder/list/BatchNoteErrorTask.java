/*
 * Runs on the UI thread after a failed batch-note request: it toasts the failure message, then
 * ends the scroll view's refresh so the spinner stops.
 */
package app.breeder.list;

import app.util.UiUtil;

public class BatchNoteErrorTask implements Runnable {
    public final BatchNoteCallback owner;
    public final String message;
    public BatchNoteErrorTask(BatchNoteCallback callback, String message) {
        owner = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.fragment.context, message);
        owner.fragment.scrollView.onRefreshComplete();
    }
}
