package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;

/**
 * Posts the image upload so it runs on the UI thread with the given file path.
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
