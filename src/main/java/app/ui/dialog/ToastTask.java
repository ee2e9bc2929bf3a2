/*
 * Runnable that KefuLoadCallback posts on failure; it shows the server message as a toast through
 * the dialog's context.
 */
package app.ui.dialog;

import app.util.UiUtil;

public class ToastTask implements Runnable {
    public final KefuLoadCallback owner;
    public final String message;

    public ToastTask(KefuLoadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.owner.context, message);
    }
}
