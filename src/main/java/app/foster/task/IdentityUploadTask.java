package app.foster.task;

/**
 * Starts the identity image upload once the server has answered.
 */
public class IdentityUploadTask implements Runnable {
    public final String token;
    public final IdentityUploadCallback callback;

    public IdentityUploadTask(IdentityUploadCallback callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        // The uploader is created lazily and then reused by later uploads.
        if (callback.activity.uploader == null) {
            callback.activity.uploader = new com.qiniu.android.storage.UploadManager();
        }
        // The token argument is the upload token the server returned for this upload.
        callback.activity.uploader.put(callback.activity.compressedPath, callback.key, token, new UploadCallback(this), null);
    }
}
