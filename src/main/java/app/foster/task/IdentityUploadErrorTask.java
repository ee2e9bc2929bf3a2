package app.foster.task;

import app.util.UiUtil;

/**
 * Shows an identity request error and dismisses the upload progress dialog.
 */
public class IdentityUploadErrorTask implements Runnable {

    public final String message;
    public final IdentityUploadCallback callback;

    public IdentityUploadErrorTask(IdentityUploadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.activity.progressDialog.dismiss();
        UiUtil.showToast(callback.activity.context, message);
    }
}
