/*
 * Failure path for TopRefreshCallback: toasts the message and hides loading, like the other error
 * tasks.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

public class ShowMessageTask implements Runnable {
    public final TopRefreshCallback owner;
    public final String message;

    public ShowMessageTask(TopRefreshCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.hideLoading();
    }
}
