/*
 * Toasts the failure message from AdoptShowCallback on the activity's context; unlike
 * AdoptFailureTask, it does not touch the loading dialog.
 */
package app.pet.publish;

import app.util.UiUtil;

public class AdoptRequestErrorTask implements Runnable {
    public final AdoptShowCallback owner;
    public final String message;

    public AdoptRequestErrorTask(AdoptShowCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
