/*
 * Shows a failed experience submission's message as a toast on the UI thread; nothing else on the
 * screen changes.
 */
package app.foster.task;

import static app.util.UiUtil.showToast;

public class ExperienceErrorTask implements Runnable {
    public final ExperienceCallback callback;
    public final String emsg;

    public ExperienceErrorTask(ExperienceCallback callback, String emsg) {
        this.callback = callback;
        this.emsg = emsg;
    }

    @Override
    public void run() {
        showToast(callback.activity.context, emsg);
    }
}
