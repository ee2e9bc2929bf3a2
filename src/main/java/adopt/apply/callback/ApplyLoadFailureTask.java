/*
 * On the UI thread, shows the failure message as a toast and then hides the apply activity's
 * loading indicator.
 */
package adopt.apply.callback;

import app.util.UiUtil;

public class ApplyLoadFailureTask implements Runnable {

    public final ApplyLoadCallback owner;
    public final String message;

    public ApplyLoadFailureTask(
            final ApplyLoadCallback owner,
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
