package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterApIdentityActivity;

/**
 * path is the local image file; the server string handed to onSuccess is a separate value.
 */
public class IdentityUploadCallback implements ResultCallback<String> {
    public final FosterApIdentityActivity activity;
    public final String path;

    public IdentityUploadCallback(FosterApIdentityActivity activity, String path) {
        this.activity = activity;
        this.path = path;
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
