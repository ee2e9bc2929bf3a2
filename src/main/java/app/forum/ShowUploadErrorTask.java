package app.forum;

import app.util.UiUtil;

/**
 * Shows an image upload error message on the UI thread and closes the progress dialog.
 */
public class ShowUploadErrorTask implements Runnable {
    public final String message;
    public final ImageUploadCallback callback;

    public ShowUploadErrorTask(ImageUploadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.progressDialog.dismiss();
    }
}
