package app.adopt.sender.callback;

/**
 * Starts the image upload once the upload request succeeds.
 */
public class ApplyUploadTask implements Runnable {

    public final ApplyUploadCallback outer;
    public final String path;

    public ApplyUploadTask(ApplyUploadCallback outer, String path) {
        this.outer = outer;
        this.path = path;
    }

    @Override
    public void run() {
        // The upload helper is created on first use and reused afterwards.
        if (outer.activity.uploader == null) {
            outer.activity.uploader = new com.qiniu.android.storage.UploadManager();
        }
        // Passes the local image path, the stored path and the server result to the upload.
        outer.activity.uploader.put(outer.activity.imagePath, 
                outer.path, path,
                new ApplyUploadResultCallback(this), null);
    }

}
