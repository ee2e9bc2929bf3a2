package app.team.pet;

import com.qiniu.android.storage.UploadManager;

public class PetUploadRunTask implements Runnable {
    public final PetEditResponseCallback callback;
    public final String token;

    public PetUploadRunTask(PetEditResponseCallback callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    /**
     * The uploader is created lazily once and then reused on this activity. The upload token is
     * passed on to put as its third argument.
     */
    @Override public void run() {
        if (callback.activity.imageUploader == null) {
            callback.activity.imageUploader = new UploadManager();
        }
        callback.activity.imageUploader.put(
                callback.filePath, callback.fileName, token,
                new PetUploadCallback(this), null
        );
    }
}
