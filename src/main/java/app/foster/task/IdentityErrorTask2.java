package app.foster.task;

import app.util.UiUtil;

/**
 * Shows an identity request error; no loading state is cleared here.
 */
public class IdentityErrorTask2 implements Runnable {

    public final String message;
    public final IdentityCallback2 callback;

    public IdentityErrorTask2(IdentityCallback2 callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
    }
}
