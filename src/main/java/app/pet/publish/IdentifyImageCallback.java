/*
 * Starts an identify image upload once the upload token arrives. It keeps the local image path and
 * posts IdentifyImageUploadRunnable with the token on success; on failure it posts
 * IdentifyImageErrorRunnable, which toasts and hides loading.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubIdentifyActivity;

import app.api.ResultCallback;

public class IdentifyImageCallback implements ResultCallback<String> {

    public final PetPubIdentifyActivity activity;
    public final String path;

    public IdentifyImageCallback(PetPubIdentifyActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onFailure(String code, String msg) {
        this.activity.runOnUiThread(new IdentifyImageErrorRunnable(this, msg));
    }

    @Override
    public void onSuccess(String token) {
        // The upload starts on the UI thread with the returned token.
        this.activity.runOnUiThread(new IdentifyImageUploadRunnable(this, token));
    }
}
