package app.auth.callback;

import com.dravodor.mobile.activity.auth.RegInfoActivity;

import com.qiniu.android.storage.UploadManager;

/**
 * 在主线程发起头像上传
 */
public class RegInfoAvatarUploadTask implements Runnable {
    public final RegInfoAvatarTokenCallback owner;
    public final String value;

    public RegInfoAvatarUploadTask(RegInfoAvatarTokenCallback owner, String value) {
        this.owner = owner;
        this.value = value;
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

        // Uploads the chosen avatar under the callback's key using the result of the
        // request.
        this.owner.activity.uploader.put(this.owner.activity.avatarPath, this.owner.key, this.value,
                new AvatarUploadCallback(this), null);
    }
}
