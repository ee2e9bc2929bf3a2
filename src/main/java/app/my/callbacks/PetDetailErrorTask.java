package app.my.callbacks;

import app.util.UiUtil;

/**
 * Shows a pet detail load error on the UI thread.
 */
public class PetDetailErrorTask implements Runnable {
    public final ProfilePetCallback owner;
    public final String message;

    public PetDetailErrorTask(ProfilePetCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
