/*
 * Runs on the UI thread after a failed checkout request: it shows the failure message as a toast
 * and then hides the loading indicator.
 */
package app.activity.callback;

import app.util.UiUtil;

public class CheckoutErrorRunnable implements Runnable {

    private final CheckoutResponseCallback outer;
    private final String message;

    public CheckoutErrorRunnable(CheckoutResponseCallback outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(outer.activity.context, message);
        outer.activity.hideLoading();
    }
}
