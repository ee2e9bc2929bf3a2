/*
 * Starts the certificate image upload on the UI thread, using the token that
 * CertificateImageCallback received, the activity's imagePath and the key chosen for the slot.
 */
package adopt.apply.callback;

public class CertificateImageUploadTask implements Runnable {

    public final CertificateImageCallback owner;
    public final String token;

    public CertificateImageUploadTask(
            final CertificateImageCallback owner,
            final String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        // The uploader is created on first use and then kept on the activity for later uploads.
        if (owner.activity.uploader == null) owner.activity.uploader = new com.qiniu.android.storage.UploadManager();
        owner.activity.uploader.put(
                owner.activity.imagePath,
                owner.key,
                token,
                new CertificateImageUploadListener(this),
                null);
    }

}
