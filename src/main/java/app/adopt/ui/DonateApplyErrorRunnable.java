/*
 * Holds the DonateApplyCallback and a message. When run, it toasts the message in the callback
 * fragment's context and then calls dismissProgress on that fragment.
 */
package app.adopt.ui;

import app.util.UiUtil;

/**
 * Failure path for the apply request: shows the message and closes the progress dialog.
 */
public class DonateApplyErrorRunnable implements Runnable {

    public final DonateApplyCallback callback;
    public final String message;

    public DonateApplyErrorRunnable(DonateApplyCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.fragment.context, message);
        // Without this, a network failure would leave the progress dialog open.
        callback.fragment.dismissProgress();
    }
}
