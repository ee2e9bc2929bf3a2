package app.pet.publish;

import com.qiniu.android.storage.UploadManager;
import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;

/**
 * Starts the storage upload once the server has returned the upload token.
 */
public class BasicUploadRunnable implements Runnable {

    public final BasicUploadTaskCallback owner;
    public final String token;

    public BasicUploadRunnable(BasicUploadTaskCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        PetPubBasicActivity activity = this.owner.activity;
        // The uploader is created lazily and then reused by later uploads on this activity.
        if(activity.uploader == null) activity.uploader = new UploadManager();
        // The returned token is passed as the upload token.
        this.owner.activity.uploader.put(
                this.owner.filePath, this.owner.key, this.token,
                new BasicUploadCallback(this), null);
    }
}
