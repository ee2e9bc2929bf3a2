/*
 * Closes the privacy activity's progress dialog and toasts the message when the upload token
 * cannot be obtained, so no identity image is uploaded.
 */
package adopt.apply.callback;

import app.util.UiUtil;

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
        owner.activity.progressDialog.dismiss();
        UiUtil.showToast(owner.activity.context, message);
    }

}
