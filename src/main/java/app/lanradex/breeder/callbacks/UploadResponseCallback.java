package app.lanradex.breeder.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetHealthActivity;

/**
 * Carries filePath and imageKey from the first request into the upload step.
 */
public class UploadResponseCallback implements ResultCallback<String> {
    public final BreederPetHealthActivity activity;
    public final String imageKey;
    public final String filePath;

    public UploadResponseCallback(BreederPetHealthActivity activity, String filePath, String imageKey) {
        this.activity = activity;
        this.filePath = filePath;
        this.imageKey = imageKey;
    }

    @Override
    public void onFailure(String code, String errorMsg) {
        activity.runOnUiThread(new UploadErrorTask(this, errorMsg));
    }

    @Override
    public void onSuccess(String token) {
        // Success does not finish the flow; it starts the actual upload with the token.
        activity.runOnUiThread(new UploadStartTask(this, token));
    }
}
