/*
 * Runnable that ThirdPartyLoginCallback posts with runOnUiThread when the third-party login
 * request fails, so the toast and dialog calls run on the UI thread; it carries the message shown
 * to the user.
 */
package app.auth.callback;

import app.util.UiUtil;

public class ThirdPartyLoginErrorTask implements Runnable {
    public final ThirdPartyLoginCallback owner;
    public final String message;

    public ThirdPartyLoginErrorTask(ThirdPartyLoginCallback owner, String message) {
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
