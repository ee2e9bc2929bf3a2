/*
 * Shows the failure message from AdoptAdopterCallback as a toast on the activity's context, and
 * leaves the loading dialog as it is.
 */
package app.pet.publish;

import app.util.UiUtil;

public class AdoptErrorTask implements Runnable {
    public final AdoptAdopterCallback owner;
    public final String message;

    public AdoptErrorTask(AdoptAdopterCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
