package app.forum2;

import app.util.UiUtil;

/**
 * Shows why an account record delete could not be sent; the record stays in the list.
 */
public class DeleteErrorRunnable implements Runnable {
    public final DeleteCallback callback;
    public final String msg;

    public DeleteErrorRunnable(DeleteCallback callback, String msg) {
        this.callback = callback;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.context, msg);
    }
}
