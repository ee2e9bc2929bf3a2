/*
 * Shows the failed pet-info request's message as a toast on the health screen. Unlike the list
 * error tasks, it has no refresh spinner or loading view to stop.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

public class PetInfoLoadErrorTask implements Runnable {
    public final PetInfoResponseCallback owner;
    public final String message;

    public PetInfoLoadErrorTask(PetInfoResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
