/*
 * Receives the result of requesting an upload token for a new avatar and moves handling to the UI
 * thread. A failure shows the response content and hides loading; a token starts the upload.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileUpdateActivity;

import app.api.ResultCallback;

public class ProfileUploadCallback implements ResultCallback<String> {

    public final ProfileUpdateActivity activity;
    /**
     * Storage key the avatar file is uploaded under.
     */
    public final String key;

    public ProfileUploadCallback(ProfileUpdateActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onFailure(String responseCode, String responseContent) {
        activity.runOnUiThread(new ShowAvatarUploadErrorTask(this, responseContent));
    }

    @Override
    public void onSuccess(String token) {
        activity.runOnUiThread(new UploadAvatarTask(this, token));
    }
}
