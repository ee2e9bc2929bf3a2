/*
 * First step of the map image upload chain: the token request reports here, and each outcome is
 * wrapped in a task that is posted to the activity's UI thread. Success starts the upload; failure
 * shows a message and closes the screen. Both tasks read the activity, path and key from this
 * object.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.MapChooseActivity;

import app.api.ResultCallback;

/**
 * Keeps path and key so the UI-thread task can use them after the request returns.
 */
public class MapImageUploadTokenCallback implements ResultCallback<String> {
    public final MapChooseActivity activity;
    /**
     * Local file path of the image to upload.
     */
    public final String path;
    /**
     * Storage key for the upload, later passed to setLocImagePath when the upload returns a body.
     */
    public final String key;

    public MapImageUploadTokenCallback(MapChooseActivity activity, String path, String key) {
        this.activity = activity;
        this.path = path;
        this.key = key;
    }

    /**
     * Both results are posted to the UI thread, since they may arrive on a worker thread.
     */
    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new MapImageUploadErrorTask(this, message));
    }

    @Override
    public void onSuccess(String token) {
        activity.runOnUiThread(new MapImageUploadTask(this, token));
    }
}
