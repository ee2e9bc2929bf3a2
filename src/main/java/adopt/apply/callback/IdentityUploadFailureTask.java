package adopt.apply.callback;

import app.util.UiUtil;

/**
 * Shows only a message; unlike the form failure path, it does not dismiss the progress dialog.
 */
public class IdentityUploadFailureTask implements Runnable {

    public final IdentityUploadCallback owner;
    public final String message;

    public IdentityUploadFailureTask(
            final IdentityUploadCallback owner,
            final String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }

}
