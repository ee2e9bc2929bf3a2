package app.adapter;

import app.util.UiUtil;

/**
 * Runs on the UI thread: shows why a note delete could not be sent; the row stays.
 */
public class DeleteErrorRunnable implements Runnable {
    public final DeleteCallback callback;
    public final String errorInfo;

    public DeleteErrorRunnable(DeleteCallback callback, String errorInfo) {
        this.callback = callback;
        this.errorInfo = errorInfo;
    }

    @Override
    public void run() {
        UiUtil.showToast(NoteAdapter.getContext(callback.owner), errorInfo);
    }
}
