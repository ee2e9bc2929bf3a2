package app.foster.task;

import com.bumptech.glide.Glide;

import app.util.ImageUrls;

/**
 * Stores the uploaded URL in the currently selected slot and loads its thumbnail into the matching
 * image view.
 */
public class IdentityImageTask implements Runnable {
    public final UploadCallback task;

    public IdentityImageTask(UploadCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        // selectedIndex is read when this runs, so changing it before then sends the image to the
        // wrong slot.
        task.task.callback.activity.imageUrls[task.task.callback.activity.selectedIndex] = task.task.callback.path;
        Glide.with(task.task.callback.activity.context).
                load(ImageUrls.thumbUrl(task.task.callback.path)).
                into(task.task.callback.activity.imageViews.get(task.task.callback.activity.selectedIndex));
    }
}
