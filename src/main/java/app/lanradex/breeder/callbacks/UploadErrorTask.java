/*
 * Runs when the request for an upload token fails. It shows the message as a toast and hides the
 * loading indicator, so the file upload itself never starts.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

public class UploadErrorTask implements Runnable {
    public final UploadResponseCallback owner;
    public final String message;

    public UploadErrorTask(UploadResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
