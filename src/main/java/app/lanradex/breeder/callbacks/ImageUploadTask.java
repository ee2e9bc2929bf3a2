package app.lanradex.breeder.callbacks;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

import com.qiniu.android.storage.UploadManager;

/**
 * Runs the upload on the UI thread, creating the upload helper the first time it is needed and
 * reusing it after that.
 */
public class ImageUploadTask implements Runnable {
    public final BasicUploadCallback owner;
    public final String imageUrl;

    public ImageUploadTask(BasicUploadCallback owner, String imageUrl) {
        this.owner = owner;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        BreederPetBasicActivity activity = this.owner.activity;
        if (activity.uploader == null) {
            activity.uploader = new UploadManager();
        }
        // The success body from BasicUploadCallback is passed on as imageUrl.
        this.owner.activity.uploader.put(this.owner.uploadKey, this.owner.uploadValue, this.imageUrl, new ImageUploadCallback(this), null);
    }
}
