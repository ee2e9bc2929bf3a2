/*
 * UI-thread handler for a failed push-info fetch. It only toasts the message and changes no other
 * state.
 */
package app.pet.actions;

import app.util.UiUtil;

public class PushErrorToast implements Runnable {

    public final PetPushManageCallback owner;
    public final String message;

    public PushErrorToast(PetPushManageCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
