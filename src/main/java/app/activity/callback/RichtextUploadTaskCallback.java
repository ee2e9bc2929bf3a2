/*
 * Handles the upload token request for a rich-text image. On success ImageUploadRunnable uploads
 * path under key on the UI thread; on failure ImageUploadFailRunnable shows the message.
 */
package app.activity.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

public class RichtextUploadTaskCallback implements ResultCallback<String> {

    final NodeRichtextActivity activity;
    /**
     * Path and key are read later by ImageUploadRunnable when it calls put.
     */
    final String path;
    final String key;

    public RichtextUploadTaskCallback(NodeRichtextActivity activity, String path, String key) {
        this.activity = activity;
        this.path = path;
        this.key = key;
    }

    @Override
    public void onSuccess(String token) {
        activity.runOnUiThread(new ImageUploadRunnable(this, token));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new ImageUploadFailRunnable(this, message));
    }
}
