/*
 * Starts the identity image upload on the UI thread, sending the activity's imagePath to the
 * callback's key with the received token.
 */
package adopt.apply.callback;

public class IdentityUploadTask implements Runnable {

    public final IdentityUploadCallback owner;
    public final String token;

    public IdentityUploadTask(
            final IdentityUploadCallback owner,
            final String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        // The uploader is created on first use and kept on the activity for later uploads.
        if (owner.activity.uploader == null) owner.activity.uploader = new com.qiniu.android.storage.UploadManager();
        owner.activity.uploader.put(
                owner.activity.imagePath,
                owner.key,
                token,
                new IdentityUploadListener(this),
                null);
    }

}
