/*
 * Runs on the UI thread after a failed AdoptIndexCallback request, showing the error message as a
 * toast and then closing the fragment's progress dialog.
 */
package app.adopt.ui;

import app.util.UiUtil;

public class AdoptFailureRunnable implements Runnable {
    public final AdoptIndexCallback owner;
    public final String errorMsg;

    public AdoptFailureRunnable(AdoptIndexCallback owner, String errorMsg) {
        this.owner = owner;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.fragment.context, this.errorMsg);
        this.owner.fragment.dismissProgress();
    }
}
