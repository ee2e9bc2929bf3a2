package app.team.pet;

import com.qiniu.android.storage.UploadManager;

public class PetUploadRunTask implements Runnable {
    public final PetEditResponseCallback callback;
    public final String uploadResult;

    public PetUploadRunTask(PetEditResponseCallback callback, String uploadResult) {
        this.callback = callback;
        this.uploadResult = uploadResult;
    }

    /**
     * The uploader is created lazily once and then reused on this activity. The server response is
     * passed on to put as its third argument.
     */
    @Override public void run() {
        if (callback.activity.imageUploader == null) {
            callback.activity.imageUploader = new UploadManager();
        }
        callback.activity.imageUploader.put(
                callback.filePath, callback.fileName, uploadResult,
                new PetUploadCallback(this), null
        );
    }
}
