/*
 * Carries one video or thumbnail upload from the token request to storage. On success the token
 * goes to DetailVideoUploadRunnable on the UI thread; a failure goes to
 * DetailVideoUploadFailureRunnable.
 */
package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

import app.api.ResultCallback;

/**
 * 上传视频/缩略图 异步事件
 */
public class DetailUploadCallbackHolder implements ResultCallback<String> {

    public final BreederDetailListActivity activity;
    public final String filePath;
    /**
     * isVideo sets the storage folder used by DetailVideoUploadRunnable and decides which activity
     * field DetailUploadCallback fills.
     */
    public final boolean isVideo;

    public DetailUploadCallbackHolder(BreederDetailListActivity activity, String filePath, boolean isVideo) {
        this.activity = activity;
        this.filePath = filePath;
        this.isVideo = isVideo;
    }

    @Override
    public void onFailure(String code, final String msg) {
        activity.runOnUiThread(new DetailVideoUploadFailureRunnable(this, msg));
    }

    @Override
    public void onSuccess(final String token) {
        activity.runOnUiThread(new DetailVideoUploadRunnable(this, token));
    }
}
