/*
 * On the UI thread after a failed save, shows the failure message as a toast and then hides
 * loading.
 */
package app.team.pet;

import app.util.UiUtil;

public class PetEditErrorTask implements Runnable {
    public final PetEditCallback owner;
    public final String message;

    public PetEditErrorTask(PetEditCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);

        this.owner.activity.hideLoading();
    }
}
