/*
 * Reports a failed upload-token request from BasicUploadTaskCallback. It toasts the message, then
 * hides the activity's loading indicator.
 */
package app.pet.publish;

import app.util.UiUtil;

public class BasicInfoErrorRunnable implements Runnable {

    public final BasicUploadTaskCallback owner;
    public final String msg;

    public BasicInfoErrorRunnable(BasicUploadTaskCallback owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.msg);
        this.owner.activity.hideLoading();
    }
}
