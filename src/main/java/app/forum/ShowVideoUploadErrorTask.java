package app.forum;

import app.util.UiUtil;

/**
 * Shows a video upload error message on the UI thread and closes the progress dialog.
 */
public class ShowVideoUploadErrorTask implements Runnable {
    public final String message;
    public final VideoUploadCallback callback;

    public ShowVideoUploadErrorTask(VideoUploadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.progressDialog.dismiss();
    }
}
