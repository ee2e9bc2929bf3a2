/*
 * Second step of the cover upload. With the token from UploadResponseCallback, it sends
 * owner.filePath to the Qiniu UploadManager under owner.imageKey, and UploadCallback handles
 * completion.
 */
package app.lanradex.breeder.callbacks;

import com.qiniu.android.storage.UploadManager;

public class UploadStartTask implements Runnable {
    public final UploadResponseCallback owner;
    public final String token;

    public UploadStartTask(UploadResponseCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        // The uploader is created lazily on first use
        if (owner.activity.uploader == null) {
            // The uploader is kept on the activity, so later uploads reuse the same instance.
            owner.activity.uploader = new UploadManager();
        }
        // The final null is the upload options argument, so the library's defaults apply.
        owner.activity.uploader.put(owner.filePath, owner.imageKey, token, new UploadCallback(this), null);
    }
}
