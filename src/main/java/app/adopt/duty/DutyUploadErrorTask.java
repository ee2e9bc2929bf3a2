package app.adopt.duty;

import app.util.UiUtil;

/**
 * Dismisses the progress dialog and shows an upload failure message on the UI thread.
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
        parent.activity.progressDialog.dismiss();
        // The message text comes straight from the failure callback.
        UiUtil.showToast(parent.activity.context, message);
    }
}
