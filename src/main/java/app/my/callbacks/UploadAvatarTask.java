/*
 * Uploads the file at the profile screen's newAvatarPath under the callback's key with the
 * received token. AvatarUploadListener receives the outcome.
 */
package app.my.callbacks;

import com.qiniu.android.storage.UploadManager;

public class UploadAvatarTask implements Runnable {

    public final ProfileUploadCallback callback;
    public final String token;

    public UploadAvatarTask(ProfileUploadCallback callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        // The manager is created on first use and kept on the activity, so later uploads reuse the
        // same one.
        if (callback.activity.uploader == null)
            callback.activity.uploader = new UploadManager();
        callback.activity.uploader.put(
                callback.activity.newAvatarPath,
                callback.key,
                token,
                new AvatarUploadListener(this),
                null
        );
    }
}
