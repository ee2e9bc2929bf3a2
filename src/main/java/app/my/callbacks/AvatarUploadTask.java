package app.my.callbacks;

import com.dravodor.mobile.activity.my.UserPetEditActivity;

/**
 * Starts the avatar upload once the server returns its result for the edit request.
 */
public class AvatarUploadTask implements Runnable {
    public final UserPetEditCallback owner;
    public final String token;

    public AvatarUploadTask(UserPetEditCallback userPetEditCallback, String token) {
        this.owner = userPetEditCallback;
        this.token = token;
    }

    @Override
    public void run() {
        // Create the uploader lazily on first use
        if (UserPetEditActivity.getUploader(this.owner.activity) == null) {
            UserPetEditActivity.setUploader(this.owner.activity, new com.qiniu.android.storage.UploadManager());
        }
        // The returned token is passed as the third argument to the upload, together with the
        // local avatar path and the owner's key.
        UserPetEditActivity.getUploader(this.owner.activity).put(UserPetEditActivity.getLocalAvatarPath(this.owner.activity), this.owner.key, this.token, new AvatarUploadCallback(this), null);
    }
}
