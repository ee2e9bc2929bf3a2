package app.adopt.sender.callback;

/**
 * Starts the image upload once the upload request succeeds.
 */
public class ApplyUploadTask implements Runnable {

    public final ApplyUploadCallback outer;
    public final String token;

    public ApplyUploadTask(ApplyUploadCallback outer, String token) {
        this.outer = outer;
        this.token = token;
    }

    @Override
    public void run() {
        // The upload helper is created on first use and reused afterwards.
        if (outer.activity.uploader == null) {
            outer.activity.uploader = new com.qiniu.android.storage.UploadManager();
        }
        // Passes the local image path, the upload key and the upload token to the upload.
        outer.activity.uploader.put(outer.activity.imagePath, 
                outer.key, token,
                new ApplyUploadResultCallback(this), null);
    }

}
