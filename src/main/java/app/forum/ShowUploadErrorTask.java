package app.forum;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;

import app.util.UiUtil;

/**
 * Shows an image upload error message on the UI thread and counts the image as finished with an
 * empty flag, as a failed upload is; the last image finished closes the progress dialog.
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
        callback.activity.uploadFlags.add("");
        if (callback.activity.uploadFlags.size() == ForumPublishActivity.countImages(callback.activity)) {
            callback.activity.progressDialog.dismiss();
            // Nothing is posted; the next publish uploads every image again.
            callback.activity.uploadFlags.clear();
        }
    }
}
