/*
 * Handles the upload-token request for one image of a post being published: on success UploadTask
 * starts the upload with the token, on failure ShowUploadErrorTask reports it and counts the image
 * as finished.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;

import app.api.ResultCallback;

public class ImageUploadCallback implements ResultCallback<String> {
    public final ForumPublishActivity activity;
    public final String localPath;
    /**
     * The key this image's remote path is stored under in activity.imageUrls once
     * UploadResultCallback gets the upload result.
     */
    public final int index;

    public ImageUploadCallback(ForumPublishActivity activity, String localPath, int index) {
        this.activity = activity;
        this.localPath = localPath;
        this.index = index;
    }

    @Override
    public void onFailure(String returnCode, String returnInfo) {
        activity.runOnUiThread(new ShowUploadErrorTask(this, returnInfo));
    }

    @Override
    public void onSuccess(String token) {
        // The upload is started on the UI thread with the returned upload token.
        activity.runOnUiThread(new UploadTask(this, token));
    }
}
