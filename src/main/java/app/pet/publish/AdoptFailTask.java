/*
 * Shows the failure message of an AdoptInfoCallback request as a toast, using the activity's
 * context reached through the owning callback.
 */
package app.pet.publish;

import app.util.UiUtil;

public class AdoptFailTask implements Runnable {
    public final AdoptInfoCallback owner;
    public final String message;

    public AdoptFailTask(AdoptInfoCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
