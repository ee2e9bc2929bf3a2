/*
 * Loads the thumbnail URL of the activity's avatarUrl into avatarView with Glide. The activity is
 * reached through the upload callback's uploadTask chain. Exceptions are dropped.
 */
package app.my.callbacks;

import app.util.ImageUrls;

public class AvatarLoadTask implements Runnable {
	public final AvatarUploadCallback owner;

	public AvatarLoadTask(AvatarUploadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			com.bumptech.glide.Glide.with(owner.uploadTask.owner.activity.context)
					.load(ImageUrls.thumbImageUrl(owner.uploadTask.owner.activity.avatarUrl))
					.into(owner.uploadTask.owner.activity.avatarView);
		} catch (Exception e) {
		}
	}
}
