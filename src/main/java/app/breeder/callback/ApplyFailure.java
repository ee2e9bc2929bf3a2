/*
 * Runs on the UI thread, posted there by ApplyCallback, and shows the failure message as a toast
 * on the owning activity's context. Nothing else on the activity changes.
 */
package app.breeder.callback;

import app.util.UiUtil;

public class ApplyFailure implements Runnable {

    public final ApplyCallback owner;
    public final String message;

    public ApplyFailure(ApplyCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
