/*
 * UI-thread task for the top-up order reply, whose only effect is hiding the loading indicator on
 * the callback's activity.
 */
package app.member;

/**
 * Receives the WeChat prepay answer for a wallet top-up on the UI thread. The app carries no WeChat
 * payment SDK, so no payment is started from it: the loading indicator is closed and the top-up
 * stays unpaid.
 */
public class RechargeOrderResponse implements Runnable {

    public final RechargeOrderCallback callback;
    public final String body;

    public RechargeOrderResponse(RechargeOrderCallback callback, String body) {
        this.callback = callback;
        this.body     = body;
    }

    @Override
    public void run() {
        // Runs whatever the reply body holds, so loading closes on every reply.
        callback.activity.hideLoading();
    }
}
