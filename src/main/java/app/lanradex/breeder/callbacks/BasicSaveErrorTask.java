/*
 * Posted by BasicSaveCallback on failure; toasts the message and hides loading so the screen is
 * not left in its loading state.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

public class BasicSaveErrorTask implements Runnable {
    public final BasicSaveCallback owner;
    public final String message;

    public BasicSaveErrorTask(BasicSaveCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.hideLoading();
    }
}
