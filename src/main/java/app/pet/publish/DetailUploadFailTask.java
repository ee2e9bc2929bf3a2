package app.pet.publish;

import app.util.UiUtil;

/**
 * Shows a token request failure for a video or thumbnail upload and closes the loading dialog.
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
        UiUtil.showToast(owner.activity.context, message);
        // No upload starts after this failure.
        owner.activity.hideLoading();
    }
}
