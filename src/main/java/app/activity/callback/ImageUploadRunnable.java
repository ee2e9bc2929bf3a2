package app.activity.callback;

import com.qiniu.android.storage.UploadManager;

/**
 * Starts the image upload with the stored path and key, creating the upload helper lazily.
 */
public class ImageUploadRunnable implements Runnable {

    final RichtextUploadTaskCallback outer;
    private final String token;

    public ImageUploadRunnable(RichtextUploadTaskCallback outer, String token) {
        this.outer = outer;
        this.token = token;
    }

    @Override
    public void run() {

        if (outer.activity.uploader == null) {
            outer.activity.uploader = new UploadManager();
        }

        // The token from the token request is passed as the upload token argument.
        outer.activity.uploader.put(outer.path, outer.key, token, new ImageUploadCallback(this), null);

    }
}
