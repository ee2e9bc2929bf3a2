package adopt.apply.callback;

/**
 * Starts the identity image upload with the activity's shared helper and creates the helper if
 * none exists yet.
 */
public class IdentityUploadTask implements Runnable {

    public final IdentityUploadCallback owner;
    public final String filePath;

    public IdentityUploadTask(
            final IdentityUploadCallback owner,
            final String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        if (owner.activity.uploader == null) owner.activity.uploader = new com.qiniu.android.storage.UploadManager();
        owner.activity.uploader.put(
                owner.activity.imagePath,
                owner.filePath,
                filePath,
                new IdentityUploadListener(this),
                null);
    }

}
