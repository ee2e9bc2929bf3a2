/*
 * Runs on the UI thread when a content submit fails. It shows the request's error message as a
 * toast and does not finish the activity, so the user can submit again.
 */
package app.activity.callback;

import app.util.UiUtil;

public class CmEditTextFailTask implements Runnable {
    public final CmEditTextCallback owner;
    public final String message;

    public CmEditTextFailTask(CmEditTextCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
    }
}
