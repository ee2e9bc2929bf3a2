package app.consult.share;

import app.util.UiUtil;

/**
 * Shows an upload-token failure message on the UI thread.
 */
public class ForumImageErrorToast implements Runnable {

    public final ForumImageUploadTokenCallback compressCallback;
    public final String errorMessage;

    public ForumImageErrorToast(ForumImageUploadTokenCallback compressCallback, String errorMessage) {
        this.compressCallback = compressCallback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        UiUtil.showToast(compressCallback.popup.context, errorMessage);
    }
}
