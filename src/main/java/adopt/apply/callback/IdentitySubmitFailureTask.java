/*
 * Hides the privacy activity's loading indicator and toasts the submit failure message on the UI
 * thread, leaving the activity open.
 */
package adopt.apply.callback;

import app.util.UiUtil;

public class IdentitySubmitFailureTask implements Runnable {

    public final IdentitySubmitCallback owner;
    public final String message;

    public IdentitySubmitFailureTask(
            final IdentitySubmitCallback owner,
            final String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
        UiUtil.showToast(owner.activity.context, message);
    }

}
