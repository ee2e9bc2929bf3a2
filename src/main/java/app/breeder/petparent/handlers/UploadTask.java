package app.breeder.petparent.handlers;

import com.qiniu.android.storage.UploadManager;

/**
 * 上传任务
 */
public class UploadTask implements Runnable {

    public final EditRequestCallback owner;
    public final String path;

    public UploadTask(EditRequestCallback owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    /**
     * Runs on the UI thread, posted by EditRequestCallback.
     */
    @Override
    public void run() {
        // The uploader is created lazily on first use and kept on the activity for later uploads.
        if (owner.activity.uploader == null) {
            owner.activity.uploader = new UploadManager();
        }
        // The path is the success data of the edit request.
        owner.activity.uploader.put(owner.tag, owner.label, path, new UploadResultCallback(this), null);
    }
}
