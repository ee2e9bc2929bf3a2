package app.pet.publish;

import app.util.UiUtil;

/**
 * Shows a failure to fetch identify upload info as a toast and hides loading.
 */
public class IdentifyImageErrorRunnable implements Runnable {

    public final IdentifyImageCallback owner;
    public final String msg;

    public IdentifyImageErrorRunnable(IdentifyImageCallback owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        // No upload starts after this failure.
        UiUtil.showToast(this.owner.activity.context, this.msg);
        this.owner.activity.hideLoading();
    }
}
