package app.forum2;

import app.util.UiUtil;

/**
 * Runs on the UI thread after the account statistics request fails. It shows the message.
 */
public class StaticsErrorRunnable implements Runnable {
    public final StaticsCallback callback;
    public final String message;

    public StaticsErrorRunnable(StaticsCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.context, message);
    }
}
