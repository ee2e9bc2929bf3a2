/*
 * Toasts why setting the default pet failed, on the UserPetListActivity held by its callback; the
 * callback's petId is not used here.
 */
package app.my.callbacks;

import app.util.UiUtil;

/**
 * Shows a set-default-pet request error on the UI thread.
 */
public class UserDefaultPetErrorTask implements Runnable {
    public final UserDefaultPetCallback owner;
    public final String message;

    public UserDefaultPetErrorTask(UserDefaultPetCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
