/*
 * Posted by PetMainStatusCallback on failure; toasts the message and hides loading, leaving
 * petInfo's status unchanged.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

public class PetMainErrorTask implements Runnable {
    public final PetMainStatusCallback owner;
    public final String message;

    public PetMainErrorTask(PetMainStatusCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.hideLoading();
    }
}
