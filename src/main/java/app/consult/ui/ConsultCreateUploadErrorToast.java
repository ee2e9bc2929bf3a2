package app.consult.ui;

import app.util.UiUtil;

/**
 * 错误提示
 */
public class ConsultCreateUploadErrorToast implements Runnable {
    public final ConsultCreateUploadTokenCallback callback;
    public final String message;

    public ConsultCreateUploadErrorToast(ConsultCreateUploadTokenCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    /**
     * Runs on the UI thread, closes the progress dialog and shows the error from the upload token
     * request.
     */
    @Override
    public void run() {
        callback.activity.progressDialog.dismiss();
        UiUtil.showToast(callback.activity.context, message);
    }
}
