/*
 * Second upload stage, run on the UI thread: starts the file upload with the path and key kept by
 * BasicUploadCallback and the token that callback received.
 */
package app.lanradex.breeder.callbacks;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

import com.qiniu.android.storage.UploadManager;

public class ImageUploadTask implements Runnable {
    public final BasicUploadCallback owner;
    public final String token;

    public ImageUploadTask(BasicUploadCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        BreederPetBasicActivity activity = this.owner.activity;
        // The UploadManager is created once and kept on the activity, so later uploads reuse the
        // same instance.
        if (activity.uploader == null) {
            activity.uploader = new UploadManager();
        }
        // The success body from BasicUploadCallback is the upload token.
        this.owner.activity.uploader.put(this.owner.filePath, this.owner.key, this.token, new ImageUploadCallback(this), null);
    }
}
