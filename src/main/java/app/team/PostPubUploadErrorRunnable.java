/*
 * PostPubUploadRequestCallback posts this to the UI thread when the token request fails.
 * Dismissing the dialog ends the upload wait, and no upload runs for that image, because
 * PostPubUploadRunnable is only created on success.
 */
package app.team;

import app.util.UiUtil;

/**
 * Toasts an upload-token failure and dismisses the progress dialog.
 */
public class PostPubUploadErrorRunnable implements Runnable {

    public final PostPubUploadRequestCallback parent;
    public final String message;

    public PostPubUploadErrorRunnable(PostPubUploadRequestCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
        parent.activity.progressDialog.dismiss();
    }
}
