/*
 * Posted by BasicUploadCallback when the token request fails; toasts the message and hides
 * loading, so the flow stops before ImageUploadTask is ever run.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

public class BasicUploadErrorTask implements Runnable {
    public final BasicUploadCallback owner;
    public final String message;

    public BasicUploadErrorTask(BasicUploadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.hideLoading();
    }
}
