/*
 * Callback for the upload-token request that also carries the activity, the local file path and
 * the remote key that the later upload needs.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubHealthActivity;

public class HealthRequestHolder implements ResultCallback<String> {
    public final PetPubHealthActivity activity;
    public final String filePath;
    public final String fileKey;

    public HealthRequestHolder(PetPubHealthActivity activity, String filePath, String fileKey) {
        this.activity = activity;
        this.filePath = filePath;
        this.fileKey = fileKey;
    }

    @Override
    public void onFailure(String errCode, String msg) {
        activity.runOnUiThread(new UploadErrorToast(this, msg));
    }

    /**
     * The success payload is the upload token; ExecuteUploadTask starts the upload on the UI
     * thread, while a failure posts UploadErrorToast instead.
     */
    @Override
    public void onSuccess(String token) {
        activity.runOnUiThread(new ExecuteUploadTask(this, token));
    }
}
