/*
 * Carries one image upload from the token request to storage. It keeps the local file path and the
 * target key. On success the returned token goes to DetailImageUploadRunnable on the UI thread; a
 * failure goes to DetailImageUploadFailureRunnable.
 */
package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

import app.api.ResultCallback;

/**
 * 上传图片
 */
public class DetailImageUploadHolder implements ResultCallback<String> {

    public final BreederDetailListActivity activity;
    public final String localPath;
    /**
     * remoteKey is used unchanged as the storage key in UploadManager.put.
     */
    public final String remoteKey;

    public DetailImageUploadHolder(BreederDetailListActivity activity, String localPath, String remoteKey) {
        this.activity = activity;
        this.localPath = localPath;
        this.remoteKey = remoteKey;
    }

    @Override
    public void onFailure(String code, final String msg) {
        activity.runOnUiThread(new DetailImageUploadFailureRunnable(this, msg));
    }

    @Override
    public void onSuccess(final String token) {
        activity.runOnUiThread(new DetailImageUploadRunnable(this, token));
    }
}
