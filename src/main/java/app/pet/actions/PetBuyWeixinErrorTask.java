/*
 * Failure handler run on the UI thread. It shows the message as a toast through the callback's
 * activity and then hides loading.
 */
package app.pet.actions;

import app.util.UiUtil;

/**
 * Shows a failed WeChat pay token request and hides the loading indicator.
 */
public class PetBuyWeixinErrorTask implements Runnable {

    public final PetBuyWeixinCallback owner;
    public final String message;

    public PetBuyWeixinErrorTask(PetBuyWeixinCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        // Runs on every failure, so loading never stays up after a failed pay request.
        owner.activity.hideLoading();
    }
}
