/*
 * Runs on the UI thread after a failed bind and only hides the loading indicator; bindState stays
 * as it was.
 */
package app.setting.callback;

public class BindFailureTask implements Runnable {
    public final BindCallback callback;

    public BindFailureTask(BindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
    }
}
