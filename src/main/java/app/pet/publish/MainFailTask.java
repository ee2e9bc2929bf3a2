/*
 * Toasts the failure message from a MainVerifyCallback request and hides the main activity's
 * loading dialog, leaving the pet's status unchanged.
 */
package app.pet.publish;

import app.util.UiUtil;

public class MainFailTask implements Runnable {
    public final MainVerifyCallback owner;
    public final String message;

    public MainFailTask(MainVerifyCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
