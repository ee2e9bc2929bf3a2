/*
 * Receives the reply to an upload-token request for one image and carries the activity, local path
 * and remote key through the whole upload. Each outcome is posted to the activity's UI thread.
 * Success posts a BasicImageUploadRunnable, which starts the upload with the returned token.
 * Failure posts a BasicImageUploadFailureRunnable, which shows the message.
 */
package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederBasicActivity;

import app.api.ResultCallback;

/**
 * 上传图片 异步事件
 */
public class BasicImageUploadHolder implements ResultCallback<String> {

    /**
     * Activity that shows the uploaded image.
     */
    public final BreederBasicActivity activity;
    /**
     * Local file to upload.
     */
    public final String localPath;
    /**
     * Remote key, also used later to show the image.
     */
    public final String remoteKey;

    public BasicImageUploadHolder(BreederBasicActivity activity, String localPath, String remoteKey) {
        this.activity = activity;
        this.localPath = localPath;
        this.remoteKey = remoteKey;
    }

    /**
     * The network callbacks may arrive off the main thread, so every result is posted to the UI
     * thread before the upload starts.
     */
    @Override
    public void onFailure(String number, final String msg) {
        // number is not passed on; only msg reaches the toast.
        activity.runOnUiThread(new BasicImageUploadFailureRunnable(this, msg));
    }

    @Override
    public void onSuccess(final String token) {
        activity.runOnUiThread(new BasicImageUploadRunnable(this, token));
    }
}
