package app.breeder.petparent.handlers;

import com.qiniu.android.storage.UploadManager;

/**
 * 上传任务
 */
public class UploadTask implements Runnable {

    public final CoverUploadTokenCallback owner;
    public final String token;

    public UploadTask(CoverUploadTokenCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    /**
     * Runs on the UI thread, posted by CoverUploadTokenCallback.
     */
    @Override
    public void run() {
        // The uploader is created lazily on first use and kept on the activity for later uploads.
        if (owner.activity.uploader == null) {
            owner.activity.uploader = new UploadManager();
        }
        // The token is the success data of the upload-token request.
        owner.activity.uploader.put(owner.filePath, owner.key, token, new UploadResultCallback(this), null);
    }
}
