/*
 * Runnable that BindResultCallback posts with runOnUiThread when the bind login request fails, so
 * the toast and dialog calls run on the UI thread; it carries the failure message.
 */
package app.auth.callback;

import app.util.UiUtil;

public class BindErrorTask implements Runnable {
    public final BindResultCallback owner;
    public final String message;

    public BindErrorTask(BindResultCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    /**
     * Shows the message, then dismisses the loading dialog.
     */
    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.message);
        this.owner.activity.loadingDialog.dismiss();
    }
}
