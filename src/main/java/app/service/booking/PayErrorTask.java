/*
 * Shows the wallet payment failure message and hides the loading indicator.
 */
package app.service.booking;

import app.util.UiUtil;

public class PayErrorTask implements Runnable {
    public final PayCallback owner;
    public final String message;

    public PayErrorTask(PayCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
