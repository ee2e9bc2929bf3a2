/*
 * Handles a failed note list request by toasting the error, then calling onRefreshComplete so the
 * scroll view's pull-to-refresh indicator stops.
 */
package breeder.note.handler;

import app.util.UiUtil;

public class NoteListFailureTask implements Runnable {
    public final NoteListCallback callback;
    public final String message;

    public NoteListFailureTask(NoteListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
