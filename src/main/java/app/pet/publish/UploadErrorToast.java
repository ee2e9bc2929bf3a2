/*
 * Shows the message from a failed upload-token request on the UI thread and hides the health
 * activity's loading indicator.
 */
package app.pet.publish;

import app.util.UiUtil;

public class UploadErrorToast implements Runnable {
    public final HealthRequestHolder holder;
    public final String msg;

    public UploadErrorToast(HealthRequestHolder holder, String msg2) {
        this.holder = holder;
        this.msg = msg2;
    }

    @Override
    public void run() {
        UiUtil.showToast(holder.activity.context, this.msg);
        holder.activity.hideLoading();
    }
}
