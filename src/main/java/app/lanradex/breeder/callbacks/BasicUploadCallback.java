package app.lanradex.breeder.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

/**
 * Holds the upload key and value for the second stage, ImageUploadTask, which uses them when the
 * first request succeeds.
 */
public class BasicUploadCallback implements ResultCallback<String> {
    public final BreederPetBasicActivity activity;
    public final String uploadKey;
    public final String uploadValue;

    public BasicUploadCallback(BreederPetBasicActivity activity, String uploadKey, String uploadValue) {
        this.activity = activity;
        this.uploadKey = uploadKey;
        this.uploadValue = uploadValue;
    }

    @Override
    public void onFailure(String error, String message) {
        this.activity.runOnUiThread(new BasicUploadErrorTask(this, message));
    }

    @Override
    public void onSuccess(String token) {
        this.activity.runOnUiThread(new ImageUploadTask(this, token));
    }
}
