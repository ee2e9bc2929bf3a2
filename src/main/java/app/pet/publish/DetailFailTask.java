/*
 * Toasts the failure message from DetailMediaCallback, whose success supplies the upload token,
 * and hides the loading dialog, so no image upload starts for that path.
 */
package app.pet.publish;

import app.util.UiUtil;

public class DetailFailTask implements Runnable {
    public final DetailMediaCallback owner;
    public final String message;

    public DetailFailTask(DetailMediaCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
