/*
 * Posted by SellLoadCallback on failure to toast the message; it does not hide any loading
 * indicator.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

public class SellErrorToastTask implements Runnable {
    public final SellLoadCallback owner;
    public final String message;

    public SellErrorToastTask(SellLoadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
    }
}
