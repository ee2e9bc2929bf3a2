package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;

/**
 * Posts the image upload so it runs on the UI thread with the given text.
 */
public class AttachUploadStartTask implements Runnable {

    public final ProductAttachActivity activity;
    public final String text;

    public AttachUploadStartTask(ProductAttachActivity act, String s) {
        activity = act;
        text = s;
    }

    @Override
    public void run() {
        ProductAttachActivity.startImageUpload(activity, text);
    }
}
