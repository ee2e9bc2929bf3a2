/*
 * After a failed save, shows the error message as a toast and hides the health screen's loading
 * indicator so the user can try again.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

public class SaveErrorTask implements Runnable {
    public final SaveResponseCallback owner;
    public final String message;

    public SaveErrorTask(SaveResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
