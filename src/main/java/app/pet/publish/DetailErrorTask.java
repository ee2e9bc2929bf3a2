/*
 * Toasts the failure message from DetailDataCallback, then hides the detail activity's loading
 * dialog so a failed list load does not leave loading shown.
 */
package app.pet.publish;

import app.util.UiUtil;

public class DetailErrorTask implements Runnable {
    public final DetailDataCallback owner;
    public final String message;

    public DetailErrorTask(DetailDataCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
