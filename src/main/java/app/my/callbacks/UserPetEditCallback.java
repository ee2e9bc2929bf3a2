package app.my.callbacks;

import com.dravodor.mobile.activity.my.UserPetEditActivity;

import app.api.ResultCallback;

/**
 * Callback for a pet edit request; key is kept for the avatar upload that follows.
 */
public class UserPetEditCallback implements ResultCallback<String> {
    public final UserPetEditActivity activity;
    public final String key;

    public UserPetEditCallback(UserPetEditActivity editActivity, String key) {
        this.activity = editActivity;
        this.key = key;
    }

    @Override
    public void onFailure(String str, String str2) {
        // Only the second failure argument, the message, is shown.
        this.activity.runOnUiThread(new UserPetEditErrorTask(this, str2));
    }

    @Override
    public void onSuccess(String token) {
        // Success starts the upload on the UI thread, passing the server's reply.
        this.activity.runOnUiThread(new AvatarUploadTask(this, token));
    }
}
