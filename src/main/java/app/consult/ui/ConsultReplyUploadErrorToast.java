package app.consult.ui;

import app.util.UiUtil;

/**
 * 错误提示
 */
public class ConsultReplyUploadErrorToast implements Runnable {
    public final ConsultReplyUploadTokenCallback callback;
    public final String message;

    public ConsultReplyUploadErrorToast(ConsultReplyUploadTokenCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    /**
     * Runs on the UI thread to close the progress dialog and show why the upload token request
     * failed.
     */
    @Override
    public void run() {
        callback.activity.progressDialog.dismiss();
        UiUtil.showToast(callback.activity.context, message);
    }
}
