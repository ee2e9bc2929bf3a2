/*
 * Only hides the loading indicator after a failed unbind, and bindState is left as it was.
 */
package app.setting.callback;

public class UnbindFailureTask implements Runnable {
    public final UnbindCallback callback;

    public UnbindFailureTask(UnbindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
    }
}
