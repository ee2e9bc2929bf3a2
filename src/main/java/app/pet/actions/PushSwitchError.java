/*
 * UI-thread handler for a failed push switch request. It toasts the message and then hides the
 * loading indicator.
 */
package app.pet.actions;

import app.util.UiUtil;

public class PushSwitchError implements Runnable {

    public final PetPushSwitchCallback owner;
    public final String message;

    public PushSwitchError(PetPushSwitchCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {

        UiUtil.showToast(owner.activity.context, message);

        owner.activity.hideLoading();
    }
}
