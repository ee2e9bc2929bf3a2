/*
 * Runnable wrapper that moves one image upload off the calling thread. It passes its activity and
 * file path to ProductAttachActivity.startImageUpload, which requests the upload token.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;

/**
 * Starts the upload of the image at the given file path by requesting its upload token;
 * ProductAttachActivity runs it on a new Thread, one per picked image.
 */
public class AttachUploadStartTask implements Runnable {

    public final ProductAttachActivity activity;
    public final String path;

    public AttachUploadStartTask(ProductAttachActivity act, String p) {
        activity = act;
        path = p;
    }

    @Override
    public void run() {
        ProductAttachActivity.startImageUpload(activity, path);
    }
}
