package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultReplyActivity;

import app.api.ResultCallback;

/**
 * 上传请求回调
 */
public class ConsultReplyUploadTokenCallback implements ResultCallback<String> {
    public final ConsultReplyActivity activity;
    public final String filePath;

    public ConsultReplyUploadTokenCallback(ConsultReplyActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    /**
     * The success result is the upload token, passed to the upload task. A failure closes the
     * progress dialog and toasts, and no upload starts.
     */
    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new ConsultReplyUploadErrorToast(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ConsultReplyUploadTask(this, result));
    }
}
