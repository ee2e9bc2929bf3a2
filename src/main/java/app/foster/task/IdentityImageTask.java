/*
 * After an identity image upload, stores the uploaded key in the activity's imageUrls slot at
 * selectedIndex. It then loads that key's thumbnail with Glide into the image view at the same
 * index.
 */
package app.foster.task;

import com.bumptech.glide.Glide;

import app.util.ImageUrls;

public class IdentityImageTask implements Runnable {
    public final UploadCallback callback;

    public IdentityImageTask(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.callback.activity.imageUrls[callback.task.callback.activity.selectedIndex] = callback.task.callback.key;
        Glide.with(callback.task.callback.activity.context).
                load(ImageUrls.thumbUrl(callback.task.callback.key)).
                into(callback.task.callback.activity.imageViews.get(callback.task.callback.activity.selectedIndex));
    }
}
