/*
 * After the live-room request fails, shows the message as a toast on the UI thread and hides the
 * live screen's loading indicator.
 */
package app.pet.actions;

import app.util.UiUtil;

public class LiveErrorTask implements Runnable {

    public final LiveRequestCallback owner;
    public final String message;

    public LiveErrorTask(LiveRequestCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
