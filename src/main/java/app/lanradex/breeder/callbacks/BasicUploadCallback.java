package app.lanradex.breeder.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

/**
 * Holds the file path and upload key for the second stage, ImageUploadTask, which uses them when the
 * first request succeeds.
 */
public class BasicUploadCallback implements ResultCallback<String> {
    public final BreederPetBasicActivity activity;
    public final String filePath;
    public final String key;

    public BasicUploadCallback(BreederPetBasicActivity activity, String filePath, String key) {
        this.activity = activity;
        this.filePath = filePath;
        this.key = key;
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
