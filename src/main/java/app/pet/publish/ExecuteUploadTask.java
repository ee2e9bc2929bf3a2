/*
 * Uploads the holder's file under its key with a token obtained earlier. HealthRequestHolder posts
 * this task to the UI thread once the token request succeeds, and the health activity keeps the
 * shared upload manager.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubHealthActivity;

import com.qiniu.android.storage.UploadManager;

public class ExecuteUploadTask implements Runnable {
    public final HealthRequestHolder holder;
    public final String token;

    public ExecuteUploadTask(HealthRequestHolder holder, String token) {
        this.holder = holder;
        this.token = token;
    }

    @Override
    public void run() {
        PetPubHealthActivity activity = holder.activity;
        // The uploader is created on first use and reused afterwards
        if (activity.uploader == null) {
            activity.uploader = new UploadManager();
        }
        // The completion handler receives this task so that it can reach the holder's activity and
        // file key.
        activity.uploader.put(holder.filePath, holder.fileKey, this.token, new HealthUploadCallback(this), null);
    }
}
