/*
 * Runnable built with the checkout result callback and the response text. When it runs, it hides
 * the activity's loading indicator and changes nothing else.
 */
package app.foster.task;

/**
 * Receives the WeChat prepay answer for a foster order on the UI thread. The app carries no WeChat
 * payment SDK, so no payment is started from it: the loading indicator is closed and the order
 * stays unpaid.
 */
public class CheckoutResponseTask implements Runnable {
    public final CheckoutResultCallback callback;

    public CheckoutResponseTask(CheckoutResultCallback callback, String data) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
    }
}
