package app.setting.callback;

import app.util.UiUtil;

/**
 * Shows why the version check asked for from the settings could not be made.
 */
public class UpdateCheckFailureTask implements Runnable {
    public final UpdateCheckCallback callback;
    public final String message;

    public UpdateCheckFailureTask(UpdateCheckCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
    }
}
