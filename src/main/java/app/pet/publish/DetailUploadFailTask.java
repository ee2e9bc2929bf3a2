package app.pet.publish;

import app.util.UiUtil;

/**
 * Shows a token request failure for a video or thumbnail upload.
 */
public class DetailUploadFailTask implements Runnable {
    public final DetailVideoTokenCallback owner;
    public final String message;

    public DetailUploadFailTask(DetailVideoTokenCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // Leaves any loading dialog as it is.
        UiUtil.showToast(owner.activity.context, message);
    }
}
