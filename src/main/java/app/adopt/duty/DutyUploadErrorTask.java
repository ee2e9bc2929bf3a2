package app.adopt.duty;

import app.util.UiUtil;

/**
 * Shows an upload failure message on the UI thread.
 */
public class DutyUploadErrorTask implements Runnable {
    public final DutyUploadResultCallback parent;
    public final String message;

    public DutyUploadErrorTask(DutyUploadResultCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        // The message text comes straight from the failure callback.
        UiUtil.showToast(parent.activity.context, message);
    }
}
