package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultCreateActivity;

import app.api.ResultCallback;

/**
 * 上传请求回调
 */
public class ConsultCreateUploadTokenCallback implements ResultCallback<String> {
    public final ConsultCreateActivity activity;
    public final String filePath;

    public ConsultCreateUploadTokenCallback(ConsultCreateActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    /**
     * On success the result is the upload token, handed to the upload task on the UI thread.
     * Failure closes the progress dialog and shows a toast.
     */
    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new ConsultCreateUploadErrorToast(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ConsultCreateUploadTask(this, result));
    }
}
