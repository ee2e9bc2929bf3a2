/*
 * Callback for an upload token request tied to one file. It keeps the activity, the path and
 * whether that path is the video, and posts its tasks on the UI thread.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

/**
 * Requests an upload token for one file; the flag says whether the path is the video or its
 * thumbnail.
 */
public class DetailVideoTokenCallback implements ResultCallback<String> {
    public final PetPubDetailActivity activity;
    public final String path;
    /**
     * Both posted tasks receive this callback as their owner, so they can read path and isVideo
     * from it to tell the video step from the thumbnail step.
     */
    public final boolean isVideo;

    public DetailVideoTokenCallback(PetPubDetailActivity activity, String path, boolean isVideo) {
        this.activity = activity;
        this.path = path;
        this.isVideo = isVideo;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        // A failed token request does not start the upload.
        this.activity.runOnUiThread(new DetailUploadFailTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        // On success the result string is used directly as the upload token.
        this.activity.runOnUiThread(new DetailVideoUploadTask(this, result));
    }
}
