package app.my.callbacks;

import app.util.UiUtil;

/**
 * Shows a pet delete request error on the UI thread.
 */
public class UserPetDeleteErrorTask implements Runnable {
    public final UserPetDeleteCallback owner;
    public final String message;

    public UserPetDeleteErrorTask(UserPetDeleteCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
