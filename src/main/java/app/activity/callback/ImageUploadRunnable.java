package app.activity.callback;

import com.qiniu.android.storage.UploadManager;

/**
 * Starts the image upload with the stored path and name, creating the upload helper lazily.
 */
public class ImageUploadRunnable implements Runnable {

    final RichtextUploadTaskCallback outer;
    private final String url;

    public ImageUploadRunnable(RichtextUploadTaskCallback outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void run() {

        if (outer.activity.uploader == null) {
            outer.activity.uploader = new UploadManager();
        }

        // The url from the token request is passed as the upload token argument.
        outer.activity.uploader.put(outer.path, outer.name, url, new ImageUploadCallback(this), null);

    }
}
