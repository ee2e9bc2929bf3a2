package app.consult.share;

import app.util.UiUtil;

public class ShowUploadErrorTask implements Runnable {
    public final UploadCallback callback;
    public final String message;

    public ShowUploadErrorTask(UploadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // This runs on the UI thread, reports the failure message and closes the progress dialog;
        // the reply is not submitted.
        UiUtil.showToast(callback.popup.context, message);
        callback.popup.hideProgress();
    }
}
