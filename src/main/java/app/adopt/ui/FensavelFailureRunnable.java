/*
 * Runs on the UI thread after a failed FensavelIntroCallback request and shows the error message
 * as a toast on the callback's fragment context.
 */
package app.adopt.ui;

import app.util.UiUtil;

public class FensavelFailureRunnable implements Runnable {
    public final FensavelIntroCallback owner;
    public final String errorMsg;

    public FensavelFailureRunnable(FensavelIntroCallback owner, String errorMsg) {
        this.owner = owner;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.fragment.context, this.errorMsg);
    }
}
