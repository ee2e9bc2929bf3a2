package app.breeder.petparent.handlers;

import com.qiniu.android.storage.UploadManager;

/**
 * 上传任务
 */
public class UploadTask implements Runnable {

    public final CoverUploadTokenCallback owner;
    public final String path;

    public UploadTask(CoverUploadTokenCallback owner, String path) {
        this.owner = owner;
        this.path = path;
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
        // The path is the success data of the upload-token request.
        owner.activity.uploader.put(owner.filePath, owner.key, path, new UploadResultCallback(this), null);
    }
}
