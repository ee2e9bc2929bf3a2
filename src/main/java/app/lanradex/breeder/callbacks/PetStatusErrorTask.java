/*
 * Posted by PetStatusCallback on failure; toasts the message and hides loading without touching
 * petInfo's status.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

public class PetStatusErrorTask implements Runnable {
    public final PetStatusCallback owner;
    public final String message;

    public PetStatusErrorTask(PetStatusCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.hideLoading();
    }
}
