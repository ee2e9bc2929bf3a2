package app.activity.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

/**
 * Fetches an upload token for a video or its cover, then posts the upload to the UI thread.
 */
public class RichtextUploadCallback implements ResultCallback<String> {

    final NodeRichtextActivity activity;
    final String path;
    final boolean isVideo;

    public RichtextUploadCallback(NodeRichtextActivity activity, String path, boolean isVideo) {
        this.activity = activity;
        this.path = path;
        this.isVideo = isVideo;
    }

    @Override
    public void onSuccess(String data) {
        // The success data is passed on as the token for the upload.
        activity.runOnUiThread(new VideoUploadRunnable(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new RichtextUploadFailRunnable(this, message));
    }
}
