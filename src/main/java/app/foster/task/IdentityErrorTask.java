/*
 * Shows a failed identity submission's message as a toast on the UI thread and changes nothing
 * else.
 */
package app.foster.task;

import static app.util.UiUtil.showToast;

public class IdentityErrorTask implements Runnable {
    public final IdentityCallback callback;
    public final String emsg;

    public IdentityErrorTask(IdentityCallback callback, String emsg) {
        this.callback = callback;
        this.emsg = emsg;
    }

    @Override
    public void run() {
        showToast(callback.activity.context, emsg);
    }
}
