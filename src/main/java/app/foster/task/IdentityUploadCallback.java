/*
 * Token callback for an identity image upload on the foster identity screen. Failure posts an
 * error toast task and success posts IdentityUploadTask with the token; both reach the activity
 * through this callback.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterApIdentityActivity;

/**
 * key is the upload key the image is stored under; the upload token handed to onSuccess is a separate
 * value.
 */
public class IdentityUploadCallback implements ResultCallback<String> {
    public final FosterApIdentityActivity activity;
    /**
     * Kept on the callback so the upload task, which is built with this object, can reach the key
     * alongside the token.
     */
    public final String key;

    public IdentityUploadCallback(FosterApIdentityActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new IdentityUploadErrorTask(this, message));
    }

    @Override
    public void onSuccess(String token) {
        // The upload token is passed on to the upload task.
        activity.runOnUiThread(new IdentityUploadTask(this, token));
    }
}
