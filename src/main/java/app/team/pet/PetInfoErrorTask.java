/*
 * On the UI thread after the pet-info request fails, shows the message as a toast; no loading
 * indicator is hidden here.
 */
package app.team.pet;

import app.util.UiUtil;

public class PetInfoErrorTask implements Runnable {
    public final PetInfoCallback owner;
    public final String message;

    public PetInfoErrorTask(PetInfoCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
    }
}
