package app.auth.callback;

import com.dravodor.mobile.activity.auth.RegInfoActivity;

import com.qiniu.android.storage.UploadManager;

/**
 * 在主线程发起头像上传
 */
public class RegInfoAvatarUploadTask implements Runnable {
    public final RegInfoAvatarTokenCallback owner;
    public final String token;

    public RegInfoAvatarUploadTask(RegInfoAvatarTokenCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    /**
     * Runs on the UI thread and creates the shared uploader once, on first use.
     */
    @Override
    public void run() {
        RegInfoActivity activity = this.owner.activity;
        if (activity.uploader == null) {
            activity.uploader = new UploadManager();
        }

        // Uploads the chosen avatar under the callback's key using the upload token.
        this.owner.activity.uploader.put(this.owner.activity.avatarPath, this.owner.key, this.token,
                new AvatarUploadCallback(this), null);
    }
}
