/*
 * UI-thread failure task for a status request on the main publish screen. It reaches the activity
 * through its owner callback for the toast context and hideLoading.
 */
package app.pet.publish;

import app.util.UiUtil;

/**
 * Shows a status-change failure and closes the loading dialog.
 */
public class MainStatusFailTask implements Runnable {
    public final MainStatusCallback owner;
    public final String message;

    public MainStatusFailTask(MainStatusCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        // Without this the dialog would stay up after the error.
        owner.activity.hideLoading();
    }
}
