/*
 * Shows the failure message from AdoptResultCallback as a toast, then calls hideLoading on the
 * activity so the screen does not stay blocked.
 */
package app.pet.publish;

import app.util.UiUtil;

public class AdoptFailureTask implements Runnable {
    public final AdoptResultCallback owner;
    public final String message;

    public AdoptFailureTask(AdoptResultCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
