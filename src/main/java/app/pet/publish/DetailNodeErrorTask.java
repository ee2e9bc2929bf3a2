/*
 * UI-thread failure task for the detail node request. It reaches the activity through its owning
 * callback for both the toast context and hideLoading.
 */
package app.pet.publish;

import app.util.UiUtil;

/**
 * Shows a node request error and closes the loading dialog.
 */
public class DetailNodeErrorTask implements Runnable {
    public final DetailNodeCallback owner;
    public final String message;

    public DetailNodeErrorTask(DetailNodeCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // The message is shown exactly as the callback passed it.
        UiUtil.showToast(owner.activity.context, message);
        // Closes the dialog so it does not stay open after the error.
        owner.activity.hideLoading();
    }
}
