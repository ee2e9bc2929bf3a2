package app.pet.publish;

import com.qiniu.android.storage.UploadManager;
import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;

/**
 * Starts the storage upload once the server has returned the upload token JSON.
 */
public class BasicUploadRunnable implements Runnable {

    public final BasicUploadTaskCallback owner;
    public final String json;

    public BasicUploadRunnable(BasicUploadTaskCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        PetPubBasicActivity activity = this.owner.activity;
        // The uploader is created lazily and then reused by later uploads on this activity.
        if(activity.uploader == null) activity.uploader = new UploadManager();
        // The returned JSON is passed as the upload token.
        this.owner.activity.uploader.put(
                this.owner.key, this.owner.filePath, this.json,
                new BasicUploadCallback(this), null);
    }
}
