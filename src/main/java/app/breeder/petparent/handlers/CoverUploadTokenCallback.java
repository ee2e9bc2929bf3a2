/*
 * Receives the upload-token reply for a pet parent's cover image and keeps the file path and key
 * that the upload needs. Success posts an UploadTask with the returned data to the activity's UI
 * thread; failure posts a ShowErrorTask with the error text.
 */
package app.breeder.petparent.handlers;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.breeder.petparent.PetParentEditActivity;

/**
 * 上传请求结果接口
 */
public class CoverUploadTokenCallback implements ResultCallback<String> {

    public final PetParentEditActivity activity;
    public final String filePath;
    public final String key;

    public CoverUploadTokenCallback(PetParentEditActivity activity, String filePath, String key) {
        this.activity = activity;
        this.filePath = filePath;
        this.key = key;
    }

    /**
     * The success data is passed on as the upload token, so an upload follows every successful
     * request.
     */
    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new UploadTask(this, data));
    }

    /**
     * errorCode is not used; only errorInfo is shown, and the progress is hidden.
     */
    @Override
    public void onFailure(String errorCode, final String errorInfo) {
        activity.runOnUiThread(new ShowErrorTask(this, errorInfo));
    }
}
