/*
 * Carries the local file path and storage key of a cover upload through the upload-token request.
 * A failure toasts through BasicInfoErrorRunnable, and a success hands the returned token to
 * BasicUploadRunnable on the UI thread.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;

import app.api.ResultCallback;

public class BasicUploadTaskCallback implements ResultCallback<String> {

    public final PetPubBasicActivity activity;
    /**
     * filePath and key are fixed when the request is made and are read later by the upload step.
     */
    public final String filePath;
    public final String key;

    public BasicUploadTaskCallback(PetPubBasicActivity activity, String filePath, String key) {
        this.activity = activity;
        this.filePath = filePath;
        this.key = key;
    }

    @Override
    public void onFailure(String code, String msg) {
        this.activity.runOnUiThread(new BasicInfoErrorRunnable(this, msg));
    }

    @Override
    public void onSuccess(String token) {
        // On success the upload itself starts on the UI thread with the returned token.
        this.activity.runOnUiThread(new BasicUploadRunnable(this, token));
    }
}
