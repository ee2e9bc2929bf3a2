package app.foster.task;

/**
 * Starts the identity image upload once the server has answered.
 */
public class IdentityUploadTask implements Runnable {
    public final String json;
    public final IdentityUploadCallback callback;

    public IdentityUploadTask(IdentityUploadCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // The uploader is created lazily and then reused by later uploads.
        if (callback.activity.uploader == null) {
            callback.activity.uploader = new com.qiniu.android.storage.UploadManager();
        }
        // The json argument is the string the server returned for this upload.
        callback.activity.uploader.put(callback.activity.compressedPath, callback.path, json, new UploadCallback(this), null);
    }
}
