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
        // Only a toast is shown. No progress dialog is dismissed here.
        UiUtil.showToast(holder.activity.context, message);
    }
}
