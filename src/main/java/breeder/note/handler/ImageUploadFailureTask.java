/*
 * Handles a failed request for an image upload token by first dismissing the note screen's
 * progress dialog, then toasting the error description passed in by ImageUploadCallback.
 */
package breeder.note.handler;

import app.util.UiUtil;

public class ImageUploadFailureTask implements Runnable {
    public final ImageUploadCallback callback;
    public final String message;

    public ImageUploadFailureTask(ImageUploadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.activity.progressDialog.dismiss();
        UiUtil.showToast(callback.activity.context, message);
    }
}
