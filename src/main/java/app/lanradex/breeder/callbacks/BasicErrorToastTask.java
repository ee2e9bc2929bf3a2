/*
 * Posted to the UI thread by BasicLoadCallback.onFailure to toast the failure message; unlike the
 * save path it leaves any loading indicator alone.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

public class BasicErrorToastTask implements Runnable {
    public final BasicLoadCallback owner;
    public final String message;

    public BasicErrorToastTask(BasicLoadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
    }
}
