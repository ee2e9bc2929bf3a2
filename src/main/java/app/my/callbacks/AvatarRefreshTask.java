/*
 * Reloads the current user's avatar into the activity's avatar view through Glide, using a
 * versioned avatar URL built from the user id. AvatarUploadListener schedules this after a
 * successful upload.
 */
package app.my.callbacks;

import com.bumptech.glide.Glide;

import app.util.ImageUrls;

public class AvatarRefreshTask implements Runnable {

    public final AvatarUploadListener owner;

    public AvatarRefreshTask(AvatarUploadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Glide.with(owner.owner.callback.activity.context)
                    .load(ImageUrls.avatarUrlWithVersion(owner.owner.callback.activity.userInfo.getUid()))
                    .into(owner.owner.callback.activity.avatarView);
        } catch (Exception ignored) {

        }
    }
}
