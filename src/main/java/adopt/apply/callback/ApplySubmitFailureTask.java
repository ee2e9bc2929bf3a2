/*
 * On the UI thread, toasts the submit failure message and hides the apply activity's loading
 * indicator, leaving the activity open for another attempt.
 */
package adopt.apply.callback;

import app.util.UiUtil;

public class ApplySubmitFailureTask implements Runnable {

    public final ApplySubmitCallback owner;
    public final String message;

    public ApplySubmitFailureTask(
            final ApplySubmitCallback owner,
            final String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }

}
