/*
 * Runs on the UI thread for a failed settings update. It toasts the error message and closes the
 * loading indicator.
 */
package app.foster.task;

import static app.util.UiUtil.showToast;

public class SettingErrorTask implements Runnable {
    public final SettingCallback callback;
    public final String emsg;

    public SettingErrorTask(SettingCallback callback, String emsg) {
        this.callback = callback;
        this.emsg = emsg;
    }

    @Override
    public void run() {
        showToast(callback.activity.context, emsg);
        callback.activity.hideLoading();
    }
}
