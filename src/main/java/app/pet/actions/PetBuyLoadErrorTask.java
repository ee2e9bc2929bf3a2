package app.pet.actions;

import app.util.UiUtil;

/**
 * Shows a failed load request and hides the loading indicator.
 */
public class PetBuyLoadErrorTask implements Runnable {

    public final PetBuyLoadCallback owner;
    public final String message;

    public PetBuyLoadErrorTask(PetBuyLoadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
