/*
 * Handles the upload token request for a video or its cover image. The token goes to
 * VideoUploadRunnable on the UI thread, and a failure goes to RichtextUploadFailRunnable.
 */
package app.activity.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

public class RichtextUploadCallback implements ResultCallback<String> {

    final NodeRichtextActivity activity;
    final String path;
    /**
     * Selects the video or cover-image folder in the upload key, and which activity URL field the
     * finished upload fills.
     */
    final boolean isVideo;

    public RichtextUploadCallback(NodeRichtextActivity activity, String path, boolean isVideo) {
        this.activity = activity;
        this.path = path;
        this.isVideo = isVideo;
    }

    @Override
    public void onSuccess(String token) {
        // The token is passed on for the upload.
        activity.runOnUiThread(new VideoUploadRunnable(this, token));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new RichtextUploadFailRunnable(this, message));
    }
}
