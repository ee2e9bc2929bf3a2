package app.consult.share;

import app.util.UiUtil;

/**
 * Shows an upload-token failure message on the UI thread and closes the progress dialog.
 */
public class ForumImageErrorToast implements Runnable {

    public final ForumImageUploadTokenCallback tokenCallback;
    public final String errorMessage;

    public ForumImageErrorToast(ForumImageUploadTokenCallback tokenCallback, String errorMessage) {
        this.tokenCallback = tokenCallback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        UiUtil.showToast(tokenCallback.popup.context, errorMessage);
        tokenCallback.popup.hideProgress();
    }
}
