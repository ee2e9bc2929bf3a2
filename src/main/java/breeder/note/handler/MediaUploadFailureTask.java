/*
 * Handles a failed media token request by dismissing the note screen's progress dialog, then
 * toasting the error description from MediaUploadCallback.
 */
package breeder.note.handler;

import app.util.UiUtil;

public class MediaUploadFailureTask implements Runnable {
    public final MediaUploadCallback holder;
    public final String message;

    public MediaUploadFailureTask(MediaUploadCallback holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        holder.activity.progressDialog.dismiss();
        UiUtil.showToast(holder.activity.context, message);
    }
}
