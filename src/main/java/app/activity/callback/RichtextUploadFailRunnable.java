package app.activity.callback;

import app.util.UiUtil;

/**
 * Shows the upload-token failure message on the UI thread and hides loading.
 */
public class RichtextUploadFailRunnable implements Runnable {

    private final RichtextUploadCallback outer;
    private final String message;

    public RichtextUploadFailRunnable(RichtextUploadCallback outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(outer.activity.context, message);
        outer.activity.hideLoading();
    }
}
