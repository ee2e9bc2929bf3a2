/*
 * Runs on the UI thread with the token from DetailMediaCallback. It creates the activity's shared
 * UploadManager on first use, then uploads the callback's path under its key and reports to
 * DetailImageUploadCallback.
 */
package app.pet.publish;

import com.qiniu.android.storage.UploadManager;

public class DetailUploadTask implements Runnable {
    public final DetailMediaCallback owner;
    public final String token;

    public DetailUploadTask(DetailMediaCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        if (owner.activity.uploader == null) {
            owner.activity.uploader = new UploadManager();
        }
        owner.activity.uploader.put(owner.path, owner.key, token, new DetailImageUploadCallback(this), null);
    }
}
