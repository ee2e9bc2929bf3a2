/*
 * Posted by SellSubmitCallback on failure; toasts the message and hides loading so the screen is
 * not left in its loading state.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

public class SellSubmitErrorTask implements Runnable {
    public final SellSubmitCallback owner;
    public final String message;

    public SellSubmitErrorTask(SellSubmitCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.hideLoading();
    }
}
