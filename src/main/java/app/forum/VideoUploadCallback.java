/*
 * Receives the upload token for a video or its thumbnail and continues on the UI thread. isVideo
 * tells which of the two the file is; VideoUploadTask uses it for the key prefix and
 * MediaUploadResultCallback for the field it fills.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;

import app.api.ResultCallback;

public class VideoUploadCallback implements ResultCallback<String> {
    public final ForumPublishActivity activity;
    public final String localPath;
    public final boolean isVideo;

    public VideoUploadCallback(ForumPublishActivity activity, String localPath, boolean isVideo) {
        this.activity = activity;
        this.localPath = localPath;
        this.isVideo = isVideo;
    }

    @Override
    public void onFailure(String returnCode, String returnInfo) {
        activity.runOnUiThread(new ShowVideoUploadErrorTask(this, returnInfo));
    }

    @Override
    public void onSuccess(String token) {
        activity.runOnUiThread(new VideoUploadTask(this, token));
    }
}
