package app.lanradex.breeder.callbacks;

import d.n.a.e.x;

/**
 * Second step of the upload: the server response is passed on as the third argument of the upload
 * call.
 */
public class UploadStartTask implements Runnable {
    public final UploadResponseCallback owner;
    public final String content;

    public UploadStartTask(UploadResponseCallback owner, String content) {
        this.owner = owner;
        this.content = content;
    }

    @Override
    public void run() {
        // The uploader is created lazily on first use
        if (owner.activity.dialogHelper == null) {
            // Later uploads reuse this instance.
            owner.activity.dialogHelper = new x();
        }
        owner.activity.dialogHelper.a(owner.petId, owner.imagePath, content, new UploadCallback(this), null);
    }
}
