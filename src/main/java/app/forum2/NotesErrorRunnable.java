/*
 * Toasts the failure message and stops the note screen's pull-refresh indicator.
 */
package app.forum2;

import app.util.UiUtil;

public class NotesErrorRunnable implements Runnable {
    public final NotesCallback callback;
    public final String message;

    public NotesErrorRunnable(NotesCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.context, message);
        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
