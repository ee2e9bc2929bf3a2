/*
 * Reloads the user's avatar into the registration activity's avatar view with Glide, reaching that
 * activity through the upload callback chain; any exception thrown while starting the load is
 * caught and dropped.
 */
package app.auth.callback;

import com.bumptech.glide.Glide;

import app.util.ImageUrls;

public class AvatarLoadTask implements Runnable {
    public final AvatarUploadCallback parent;

    public AvatarLoadTask(AvatarUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            Glide.with(this.parent.parent.owner.activity.context)
                    .load(ImageUrls.avatarUrlWithVersion(this.parent.parent.owner.activity.userInfo.getUid()))
                    .into(this.parent.parent.owner.activity.avatarView);
        } catch (Exception ignored) {
        }
    }
}
