/*
 * After a successful upload, records the uploaded key on the apply screen and loads that image's
 * thumbnail into the screen's image view with Glide.
 */
package app.adopt.sender.callback;

import app.util.ImageUrls;

public class ApplyPhotoRefreshTask implements Runnable {

    public final ApplyUploadResultCallback outer;

    public ApplyPhotoRefreshTask(ApplyUploadResultCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Walks back through the result callback, the upload task and the token callback to reach
        // the activity and the key chosen for this upload.
        outer.outer.outer.activity.imageKey = outer.outer.outer.key;
        com.bumptech.glide.Glide.with(outer.outer.outer.activity.context)
                .load(ImageUrls.thumbUrl(outer.outer.outer.key))
                .into(outer.outer.outer.activity.imageView);
    }

}
